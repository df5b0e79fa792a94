/*
 * Immutable settings read by SplitIterator: the separator is matched with indexOf, and
 * omitEmptyStrings drops the pieces where start equals end.
 */
package com.google.android.greetings;

/**
 * Settings of a split: the separator character, and whether empty pieces are left out.
 */
final class StringSplitter {
    final char separator;
    final boolean omitEmptyStrings;

    StringSplitter(char separator, boolean omitEmptyStrings) {
        this.separator = separator;
        this.omitEmptyStrings = omitEmptyStrings;
    }
}
