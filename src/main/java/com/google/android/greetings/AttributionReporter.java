/*
 * Holds the context and an error reporter that starts null. The static package helpers read the
 * context and read or set the reporter, so callers create it on first use.
 */
package com.google.android.greetings;

import android.content.Context;

/** Registers ad clicks for attribution; its error reporter is made when first needed. */
public final class AttributionReporter {
    private final Context context;
    /**
     * Null until setErrorReporter is called.
     */
    private ErrorReporter errorReporter;

    public AttributionReporter(Context context) {
        this.context = context;
    }

    static Context getContext(AttributionReporter reporter) {
        return reporter.context;
    }

    static ErrorReporter getErrorReporter(AttributionReporter reporter) {
        return reporter.errorReporter;
    }

    static void setErrorReporter(AttributionReporter reporter, ErrorReporter errorReporter) {
        reporter.errorReporter = errorReporter;
    }
}
