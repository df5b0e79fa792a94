package com.google.android.greetings;

/** A source of tasks. */
public interface TaskSource {
}
