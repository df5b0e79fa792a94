package com.google.android.greetings;

/** Records events for one destination. */
public interface EventRecorder {
}
