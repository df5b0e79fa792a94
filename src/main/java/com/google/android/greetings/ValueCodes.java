/*
 * Turns a number into its stored int code.
 */
package com.google.android.greetings;

/**
 * An enum kept as ints: a value is its number plus one, 0 for none. Its last number is not in the
 * code, so every number from 0 up is taken as a value.
 */
final class ValueCodes {
    private ValueCodes() {}

    static int fromValue(int number) {
        // Example: 0 becomes 1 and 4 becomes 5; any negative number, such as -1, gives 0.
        return number >= 0 ? number + 1 : 0;
    }
}
