/*
 * Declares a single method that returns a payload as an untyped Object.
 */
package com.google.android.greetings;

/** Provides a payload. */
public interface PayloadProvider {
    Object provide();
}
