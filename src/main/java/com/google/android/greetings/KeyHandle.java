/*
 * Two getters: the key's output format enum and an optional Integer.
 */
package com.google.android.greetings;

/** A serialized key: its output format, and the id it must be used with (or null). */
public interface KeyHandle {
    Enum<?> getFormat();

    Integer getVersion();
}
