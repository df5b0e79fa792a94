/*
 * The handler receives the cause of the cancellation as its argument.
 */
package com.google.android.greetings;

/**
 * Handler run when a cancellable continuation is cancelled.
 */
public interface CancelHook {
    void invoke(Throwable cause);
}
