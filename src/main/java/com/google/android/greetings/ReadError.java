/*
 * Load state that carries the Throwable from a failed read, available through getException.
 */
package com.google.android.greetings;

final class ReadError extends LoadState {
    private final Throwable exception;

    public ReadError(Throwable readException) {
        super(null);
        this.exception = readException;
    }

    public final Throwable getException() {
        return this.exception;
    }
}
