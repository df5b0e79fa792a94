/*
 * An immutable event built in steps: Builder gathers the values through chained setters, and build
 * copies them into final fields. build checks nothing, so unset times stay 0 and unset objects
 * stay null.
 */
package com.google.android.greetings;

/** An event as scheduled: its wall and uptime times, transport name, payload and code. */
public final class EventRecord {
    public final long eventMillis;
    public final long uptimeMillis;
    public final String transportName;
    public final Payload payload;
    /**
     * Boxed, so a missing code is null rather than 0.
     */
    public final Integer code;

    private EventRecord(Builder builder) {
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.transportName = builder.transportName;
        this.payload = builder.payload;
        this.code = builder.code;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * build copies the current values, so one builder can make several records. Setter calls after
     * a build leave the records already built unchanged.
     */
    public static final class Builder {
        private long eventMillis;
        private long uptimeMillis;
        private String transportName;
        private Payload payload;
        private Integer code;

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        public Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public EventRecord build() {
            return new EventRecord(this);
        }
    }
}
