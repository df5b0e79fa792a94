/*
 * Fills in the two hooks FallbackFuture leaves open: applyFallback passes the failure cause to a
 * Function, and setResult completes this future with a value through set.
 */
package com.google.android.greetings;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

final class FunctionFuture extends FallbackFuture {
    FunctionFuture(ListenableFuture inputFuture, Class exceptionType, Function fallback) {
        super(inputFuture, exceptionType, fallback);
    }

    @Override
    final Object applyFallback(Object fallback, Throwable cause) {
        return ((Function) fallback).apply(cause);
    }

    @Override
    final void setResult(Object result) {
        set(result);
    }
}
