/*
 * Only the failure case has a method, and it receives the throwable.
 */
package com.google.android.greetings;

/**
 * Told when a job completes, with the error it failed with.
 */
public interface CompletionCallback {
    void onError(Throwable throwable);
}
