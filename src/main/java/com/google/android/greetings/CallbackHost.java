/*
 * The callback is null until it is set; getCallback only reads it and never calls it.
 */
package com.google.android.greetings;

/** Holds an optional callback. */
final class CallbackHost {
    interface Callback {
        void invoke();
    }

    Callback callback;

    static Callback getCallback(CallbackHost host) {
        return host.callback;
    }
}
