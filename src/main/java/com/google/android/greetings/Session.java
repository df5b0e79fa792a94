/*
 * Three-level immutable chain: a Session holds Details, Details holds a Config, and Config holds
 * an untyped value, so reading it takes session.details.config.value and a cast.
 */
package com.google.android.greetings;

/** A session: its details hold its configuration, which holds a value. */
public final class Session {
    public final Details details;

    public Session(Details details) {
        this.details = details;
    }

    public static final class Details {
        public final Config config;

        public Details(Config config) {
            this.config = config;
        }
    }

    public static final class Config {
        public final Object value;

        public Config(Object value) {
            this.value = value;
        }
    }
}
