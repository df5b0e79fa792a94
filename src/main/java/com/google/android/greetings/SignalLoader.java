/*
 * Holds the outcome of each key's load in a concurrent map, together with the tracker, listener
 * and event logger fixed at construction. Other code records outcomes with recordResult and
 * reaches the three collaborators only through the static accessors, which take the loader as
 * their first argument. Nothing in this class calls the tracker or listener itself.
 */
package com.google.android.greetings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the signal sources by key: keeps each one's outcome, and tells its tracker, its listener
 * and its event log.
 */
class SignalLoader {
    /** Keeps the state of each key. */
    interface Tracker {
        void markDone(String key);

        void markFailed(String key, String state);
    }

    /** Told when a key is done or has failed. */
    interface Listener {
        void onDone(String key);

        void onFailed(String key, String state);
    }

    /** The outcome of one key's load. */
    static final class Result {
        final boolean success;
        final String reason;
        final int latencyMillis;

        Result(boolean success, String reason, int latencyMillis) {
            this.success = success;
            this.reason = reason;
            this.latencyMillis = latencyMillis;
        }
    }

    /**
     * ConcurrentHashMap allows concurrent records but rejects null keys, so a null key makes
     * recordResult throw NullPointerException.
     */
    final Map<String, Result> results = new ConcurrentHashMap<>();
    private final Tracker tracker;
    private final Listener listener;
    private final EventLogger logger;

    SignalLoader(Tracker tracker, Listener listener, EventLogger logger) {
        this.tracker = tracker;
        this.listener = listener;
        this.logger = logger;
    }

    static void recordResult(SignalLoader loader, String key, boolean success, String reason, int latencyMillis) {
        // A key recorded twice keeps only the latest Result.
        loader.results.put(key, new Result(success, reason, latencyMillis));
    }

    static Tracker getTracker(SignalLoader loader) {
        return loader.tracker;
    }

    static Listener getListener(SignalLoader loader) {
        return loader.listener;
    }

    static EventLogger getLogger(SignalLoader loader) {
        return loader.logger;
    }
}
