/*
 * Static factory only; the private constructor blocks instances.
 */
package com.google.android.greetings;

import android.content.Context;

/** Makes error reporters. */
final class ErrorReporters {
    /** A reporter that writes the errors to the ads log. */
    static ErrorReporter create(Context context) {
        // context is never read; the label is passed first, then the error.
        return (error, where) -> AdsLogger.logException(where, error);
    }

    private ErrorReporters() {
    }
}
