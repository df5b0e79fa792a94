/*
 * Both fields start empty: logger is null and initialized is false.
 */
package com.google.android.greetings;

/** Holds the remote clearcut logger once loaded, and whether it has been initialized. */
final class ClearcutLoggerHolder {
    RemoteClearcutLogger logger;
    boolean initialized;
}
