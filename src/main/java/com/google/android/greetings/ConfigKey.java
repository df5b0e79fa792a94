/*
 * An empty type: its only constructor is private, so nothing outside can instantiate it.
 */
package com.google.android.greetings;

/**
 * Key message of a ConfigMessage list; its fields are not in the code.
 */
final class ConfigKey {
    private ConfigKey() {}
}
