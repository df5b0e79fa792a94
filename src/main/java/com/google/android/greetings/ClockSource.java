package com.google.android.greetings;

/** Source of the time. */
public interface ClockSource {
}
