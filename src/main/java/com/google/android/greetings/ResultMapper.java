package com.google.android.greetings;

public interface ResultMapper {

    /**
     * Maps input to a result, with a SuspendCallback passed as context.
     */
    Object apply(Object input, SuspendCallback context);
}
