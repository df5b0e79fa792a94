package com.google.android.greetings;

/** Schedules background work. */
public interface WorkScheduler {
}
