package com.google.android.greetings;

/** Base of listeners. */
public interface ListenerBase {
}
