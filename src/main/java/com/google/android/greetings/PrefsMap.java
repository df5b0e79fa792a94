/*
 * Defines preferences as an abstract map view plus an Entry type that pairs an untyped key with an
 * untyped value.
 */
package com.google.android.greetings;

import java.util.Map;

/**
 * Preferences: values by key.
 */
public abstract class PrefsMap {
    public abstract Map asMap();

    /** A key with its value. */
    public static final class Entry {
        final Object key;
        final Object value;

        public Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
