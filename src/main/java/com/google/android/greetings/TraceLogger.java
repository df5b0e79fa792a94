package com.google.android.greetings;

/** Logs traces. */
public interface TraceLogger {
}
