/*
 * One shared default instance; the private constructor leaves getDefaultInstance as the only way
 * to get one.
 */
package com.google.android.greetings;

/**
 * Header message of a ConfigMessage; its fields are not in the code.
 */
public final class ConfigHeader {
    private static final ConfigHeader DEFAULT_INSTANCE = new ConfigHeader();

    private ConfigHeader() {}

    public static ConfigHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
