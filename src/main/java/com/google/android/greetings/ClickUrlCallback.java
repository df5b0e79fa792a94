/*
 * The reporter is fixed at construction and exposed as a public final field.
 */
package com.google.android.greetings;

/** Callback of a click-URL attribution, with the reporter it registers through. */
public class ClickUrlCallback {
    public final AttributionReporter reporter;

    public ClickUrlCallback(AttributionReporter reporter) {
        this.reporter = reporter;
    }
}
