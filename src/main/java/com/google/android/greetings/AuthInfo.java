package com.google.android.greetings;

/** Authentication information. */
public interface AuthInfo {
}
