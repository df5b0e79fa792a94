package com.google.android.greetings;

/** Runs background work. */
public interface BackgroundExecutor {
}
