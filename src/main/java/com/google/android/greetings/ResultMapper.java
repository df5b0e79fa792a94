package com.google.android.greetings;

import kotlin.coroutines.Continuation;

public interface ResultMapper {

    /**
     * Maps input to a result, with a Continuation passed as context.
     */
    Object apply(Object input, Continuation context);
}
