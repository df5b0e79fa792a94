/*
 * Represents a result as a bare Object: of returns the value unchanged, and only a Failure marks
 * an error, which exceptionOf detects by type.
 */
package com.google.android.greetings;

/**
 * Result of a computation, held without a wrapper: the value itself, or a Failure.
 */
final class Outcome {
    private Outcome() {}

    static Object of(Object value) {
        return value;
    }

    /** The failure's exception, or null for a value. */
    static Throwable exceptionOf(Object outcome) {
        // exceptionOf(Outcomes.failure(e)) returns e, while exceptionOf("x") and exceptionOf(null)
        // return null.
        return outcome instanceof Failure ? ((Failure) outcome).exception : null;
    }

    static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
