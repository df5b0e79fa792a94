package com.google.android.greetings;

/** Data of the current session. */
public interface SessionData {
}
