/*
 * Single-method callback with no arguments, invoked to report a signal.
 */
package com.google.android.greetings;

/** Told of a signal. */
public interface SignalListener {
    void onSignal();
}
