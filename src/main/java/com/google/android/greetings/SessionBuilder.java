/*
 * One-method builder interface that takes a SessionAttributes.
 */
package com.google.android.greetings;

/** Builder of a session. */
public interface SessionBuilder {
    void setAttributes(SessionAttributes attributes);
}
