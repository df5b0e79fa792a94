package com.google.android.greetings;

/** Logs errors. */
public interface ErrorLogger {
}
