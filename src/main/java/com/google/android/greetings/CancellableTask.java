/*
 * Each method pairs a handler type with the cause it is run with.
 */
package com.google.android.greetings;

/**
 * A cancellable continuation: runs its cancel handler and its onCancellation callback.
 */
public interface CancellableTask {
    void invokeCancelHandler(CancelHook handler, Throwable cause);

    void invokeOnCancellation(CancellationCallback callback, Throwable cause);
}
