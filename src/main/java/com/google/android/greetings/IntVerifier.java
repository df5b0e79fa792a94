/*
 * Checks whether a number is one of an enum's values.
 */
package com.google.android.greetings;

/**
 * Tells whether a number is a value of an enum.
 */
public interface IntVerifier {
    boolean check(int number);
}
