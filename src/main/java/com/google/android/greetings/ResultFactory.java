package com.google.android.greetings;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Turns a finished result into a ListenableFuture for further asynchronous work.
 */
public interface ResultFactory extends AsyncFunction {
    ListenableFuture apply(Object result);
}
