package com.google.android.greetings;

/** Store of the settings. */
public interface SettingsStore {
}
