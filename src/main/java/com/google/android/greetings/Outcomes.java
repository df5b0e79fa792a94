/*
 * Wraps an exception in an Outcome.Failure so that exceptionOf can find it.
 */
package com.google.android.greetings;

/**
 * Makes outcomes.
 */
final class Outcomes {
    private Outcomes() {}

    static Object failure(Throwable exception) {
        return new Outcome.Failure(exception);
    }
}
