package com.google.android.greetings;

/** Logs analytics events. */
public interface AnalyticsLogger {
}
