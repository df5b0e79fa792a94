/*
 * Wraps a ListenableFuture so it can be used as a FluentFuture. Each Future method and addListener
 * forwards to the delegate, so state, results and listeners all belong to it.
 */
package com.google.android.tz;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Fluent view of another future: every call goes to that future. */
final class ForwardingFluentFuture extends FluentFuture {
    private final ListenableFuture delegate;

    ForwardingFluentFuture(ListenableFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling the wrapper cancels the delegate itself, and mayInterruptIfRunning reaches it
        // unchanged.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        // toString shows the delegate's text, with nothing added for the wrapper.
        return delegate.toString();
    }
}
