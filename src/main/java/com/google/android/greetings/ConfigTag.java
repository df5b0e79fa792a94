/*
 * Holds nothing, and its private constructor keeps any other class from creating one.
 */
package com.google.android.greetings;

/**
 * Tag message of a ConfigMessage list; its fields are not in the code.
 */
final class ConfigTag {
    private ConfigTag() {}
}
