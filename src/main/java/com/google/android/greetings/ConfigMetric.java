/*
 * No members at all; the private constructor keeps other code from creating instances.
 */
package com.google.android.greetings;

/**
 * Metric message of a ConfigMessage list; its fields are not in the code.
 */
final class ConfigMetric {
    private ConfigMetric() {}
}
