/*
 * Buffers scheduled records in memory, one list per transport context in arrival order. Both
 * methods lock the store, so schedule and getPending calls from different threads don't
 * interleave.
 */
package com.google.android.greetings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the scheduled events, per transport context, in the order they came. */
public final class EventStore implements Scheduler {
    private final Map<TransportContext, List<EventRecord>> pending = new HashMap<>();

    @Override
    public synchronized void schedule(TransportContext context, EventRecord record,
            ScheduleCallback callback) {
        pending.computeIfAbsent(context, key -> new ArrayList<>()).add(record);
        callback.onSchedule(null);
    }

    public synchronized List<EventRecord> getPending(TransportContext context) {
        // Returns a fresh copy, so later schedules don't show up in it and the caller can't change
        // the stored list; an unknown context gives an empty list.
        return new ArrayList<>(pending.getOrDefault(context, Collections.emptyList()));
    }
}
