/*
 * Two getters: a destination name and its extras as raw bytes.
 */
package com.google.android.greetings;

/** A backend that events are sent to: its name and the extras it needs. */
public interface EventDestination {
    String getName();

    byte[] getExtras();
}
