/*
 * One method, taking the error and a label of where it arose.
 */
package com.google.android.greetings;

/** Reports an error of the ads code, with where it happened. */
public interface ErrorReporter {
    void report(Throwable error, String where);
}
