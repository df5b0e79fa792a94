/*
 * Completes from an input future once run is called. It copies the input's value, or sends a
 * failure of the wanted type through the subclass's applyFallback and setResult. afterDone runs
 * however this future ends and clears all three fields, so a finished future no longer holds the
 * input, the exception class or the fallback.
 */
package com.google.android.greetings;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Future that takes the input future's value, or, when the input fails with the given exception
 * type, the fallback's answer to that failure. Other failures and cancellation pass through. It runs
 * when added as a listener to the input future.
 */
abstract class FallbackFuture extends AbstractFuture implements Runnable {
    ListenableFuture inputFuture;
    Class exceptionType;
    Object fallback;

    FallbackFuture(ListenableFuture inputFuture, Class exceptionType, Object fallback) {
        this.inputFuture = inputFuture;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    abstract Object applyFallback(Object fallback, Throwable cause) throws Exception;

    abstract void setResult(Object result);

    @Override
    public final void run() {
        ListenableFuture input = this.inputFuture;
        // A null input means afterDone has already cleared the fields; a cancelled future needs no
        // result.
        if (input == null || isCancelled()) {
            return;
        }
        Throwable failure;
        try {
            set(Futures.getDone(input));
            return;
        } catch (ExecutionException e) {
            // Futures.getDone wraps the input's failure in ExecutionException, so its cause is
            // what gets matched; other throwables, such as the CancellationException of a
            // cancelled input, are matched as they are.
            failure = e.getCause();
        } catch (Throwable t) {
            failure = t;
        }
        if (!this.exceptionType.isInstance(failure)) {
            // setFuture makes this future mirror the input, so the input's failure or cancellation
            // comes through unchanged.
            setFuture(input);
            return;
        }
        Object result;
        try {
            result = applyFallback(this.fallback, failure);
        } catch (Throwable t) {
            setException(t);
            return;
        }
        setResult(result);
    }

    @Override
    protected final void afterDone() {
        ListenableFuture input = this.inputFuture;
        if (input != null && isCancelled()) {
            // Cancelling this future also cancels the input, and passes on whether the cancel
            // asked for an interrupt.
            input.cancel(wasInterrupted());
        }
        this.inputFuture = null;
        this.exceptionType = null;
        this.fallback = null;
    }
}
