/*
 * Holds the period id in a public mutable field that callers may replace.
 */
package com.google.android.greetings;

/** Dispatches load events for one media period, which may change while tasks are queued. */
public final class LoadDispatcher {
    public PeriodId periodId;
}
