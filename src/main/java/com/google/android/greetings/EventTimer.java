/*
 * Declares a sink for elapsed milliseconds, keyed by an int event, with an optional text label.
 */
package com.google.android.greetings;

/** Records how long timed events took. */
interface EventTimer {
    void recordElapsed(int event, long elapsedMillis);

    void recordElapsedWithLabel(int event, long elapsedMillis, String label);
}
