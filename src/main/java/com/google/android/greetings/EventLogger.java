/*
 * Events are plain Objects; the interface puts no type on them.
 */
package com.google.android.greetings;

/** Logs events of the ads code. */
public interface EventLogger {
    void log(Object event);
}
