/*
 * Callback interface through which a single error message is reported.
 */
package com.google.android.greetings;

/** Told of an error. */
public interface SignalErrors {
    void onError(String message);
}
