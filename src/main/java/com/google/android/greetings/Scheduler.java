/*
 * Schedules one event record for a transport context and reports back through the callback.
 */
package com.google.android.greetings;

public interface Scheduler {
    void schedule(TransportContext context, EventRecord record, ScheduleCallback callback);
}
