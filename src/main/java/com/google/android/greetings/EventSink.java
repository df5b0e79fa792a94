package com.google.android.greetings;

/** Takes an ad's events. */
public interface EventSink {
}
