/*
 * Single-method contract that reports whether some flag is currently enabled.
 */
package com.google.android.greetings;

public interface BooleanFlagProvider {
    boolean isEnabled();
}
