/*
 * Receives only the cause; the dropped value itself is not passed.
 */
package com.google.android.greetings;

/**
 * Callback told when a resumed value is dropped because its continuation was cancelled.
 */
public interface CancellationCallback {
    void invoke(Throwable cause);
}
