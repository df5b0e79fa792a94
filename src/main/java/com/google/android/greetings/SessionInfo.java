package com.google.android.greetings;

/** Information on the session. */
public interface SessionInfo {
}
