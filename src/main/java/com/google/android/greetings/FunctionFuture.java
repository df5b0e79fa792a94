package com.google.android.greetings;

final class FunctionFuture extends FallbackFuture {
    FunctionFuture(ChainableFuture inputFuture, Class exceptionType, ValueFunction fallback) {
        super(inputFuture, exceptionType, fallback);
    }

    @Override
    final Object applyFallback(Object fallback, Throwable cause) {
        return ((ValueFunction) fallback).apply(cause);
    }

    @Override
    final void setResult(Object result) {
        set(result);
    }
}
