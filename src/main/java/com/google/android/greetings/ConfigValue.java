/*
 * A memberless type that no outside code can instantiate, through its private constructor.
 */
package com.google.android.greetings;

/**
 * Value message of a ConfigMessage list; its fields are not in the code.
 */
final class ConfigValue {
    private ConfigValue() {}
}
