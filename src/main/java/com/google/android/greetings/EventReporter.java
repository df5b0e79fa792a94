package com.google.android.greetings;

/** Reports events. */
public interface EventReporter {
}
