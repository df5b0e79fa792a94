package com.google.android.greetings;

/** Settings of the ads. */
public interface AdSettings {
}
