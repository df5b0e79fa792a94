/*
 * Callback for numbered events with their start time, optionally with a text label.
 */
package com.google.android.greetings;

/** Told of timed events by their start time. */
interface TimingListener {
    void onEvent(int event, long startMillis);

    void onEventWithLabel(int event, long startMillis, String label);
}
