/*
 * Holds the int constant DEFAULT, which is zero; the private constructor prevents instances.
 */
package com.google.android.greetings;

final class ExtractorFlags {
    static final int DEFAULT = 0;

    private ExtractorFlags() {
    }
}
