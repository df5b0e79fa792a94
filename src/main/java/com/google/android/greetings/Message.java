/*
 * Exposes a message's payload and accepts the SessionBuilder set on it.
 */
package com.google.android.greetings;

/** A message with its payload and the session builder set on it. */
public interface Message {
    MessagePayload getPayload();

    void setBuilder(SessionBuilder builder);
}
