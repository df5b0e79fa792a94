/*
 * Immutable holder behind PriorityEvent: the constructor stores code, payload and priority once,
 * and each getter returns its field unchanged, so a null passed in comes back as null.
 */
package com.google.android.greetings;

final class PriorityResult extends PriorityEvent {
    private final Integer code;
    private final Object payload;
    private final EventPriority priority;

    PriorityResult(Integer code, Object payload, EventPriority priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public EventPriority getPriority() {
        return priority;
    }
}
