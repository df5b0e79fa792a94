package com.google.android.tz;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Fluent view of another future: every call goes to that future. */
final class cv7 extends bv7 {
    private final ListenableFuture a;

    cv7(ListenableFuture delegate) {
        this.a = delegate;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        a.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return a.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return a.isCancelled();
    }

    @Override
    public boolean isDone() {
        return a.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return a.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return a.get(timeout, unit);
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
