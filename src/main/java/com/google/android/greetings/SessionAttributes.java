/*
 * Single-setter interface that stores an untyped value.
 */
package com.google.android.greetings;

/** Attributes of a session. */
public interface SessionAttributes {
    void setValue(Object value);
}
