/*
 * Singleton Guava Function whose apply ignores its argument and returns null for any failure; the
 * private constructor keeps INSTANCE the only object.
 */
package com.google.android.greetings;

import com.google.common.base.Function;

/** Swallows the failure of a signal fetch: the result is null. */
final class SignalErrorHandler implements Function {
    static final SignalErrorHandler INSTANCE = new SignalErrorHandler();

    private SignalErrorHandler() {
    }

    @Override
    public Object apply(Object failure) {
        return null;
    }
}
