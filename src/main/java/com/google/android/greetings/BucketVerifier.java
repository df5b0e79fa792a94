/*
 * Accepts exactly the numbers that are zero or positive, because only negative numbers map to 0.
 */
package com.google.android.greetings;

/** Verifier of the playback bucket numbers. */
final class BucketVerifier {
    static final IntVerifier INSTANCE = number -> BucketNumbers.forNumber(number) != 0;

    private BucketVerifier() {}
}
