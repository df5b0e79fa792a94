/*
 * Declares one operation applied to a Message, returning nothing.
 */
package com.google.android.greetings;

/** Action applied to a message. */
public interface MessageAction {
    void apply(Message message);
}
