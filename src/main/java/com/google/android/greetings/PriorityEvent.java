/*
 * Abstract event exposing a code, payload and priority; both factories build a PriorityResult with
 * null as its first argument, differing only by DEFAULT or HIGHEST priority.
 */
package com.google.android.greetings;

public abstract class PriorityEvent {
    public static PriorityEvent withDefaultPriority(Object event) {
        return new PriorityResult(null, event, EventPriority.DEFAULT);
    }

    public static PriorityEvent withHighestPriority(Object event) {
        return new PriorityResult(null, event, EventPriority.HIGHEST);
    }

    public abstract Integer getCode();

    public abstract Object getPayload();

    public abstract EventPriority getPriority();
}
