package com.google.android.greetings;

/** Store of the configuration. */
public interface ConfigStore {
}
