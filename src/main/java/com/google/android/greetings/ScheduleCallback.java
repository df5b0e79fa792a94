/*
 * Single callback interface; onSchedule reports the outcome of one schedule call.
 */
package com.google.android.greetings;

public interface ScheduleCallback {
    /** Called once the event is scheduled, with null, or with the error that stopped it. */
    void onSchedule(Exception error);
}
