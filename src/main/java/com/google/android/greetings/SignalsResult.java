/*
 * Checked exception that carries the numeric error code both in its message and in the public code
 * field.
 */
package com.google.android.greetings;

/** Failure of a signals request, with its error code. */
public final class SignalsResult extends Exception {
    public final int code;

    public SignalsResult(int code) {
        super("Signals request failed: " + code);
        this.code = code;
    }
}
