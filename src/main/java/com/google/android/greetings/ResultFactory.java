package com.google.android.greetings;

/**
 * Turns a finished result into a PendingFuture for further asynchronous work.
 */
public interface ResultFactory extends AsyncTransform {
    PendingFuture convert(Object result);
}
