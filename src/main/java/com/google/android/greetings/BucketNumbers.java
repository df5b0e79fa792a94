/*
 * Maps bucket numbers to stored values: 0 gives 1, 5 gives 6, and any negative number gives 0.
 */
package com.google.android.greetings;

/**
 * The playback bucket enum, kept as ints: a bucket's value is its number plus one, 0 for none.
 * Its last number is not in the code, so every number from 0 up is taken as a bucket.
 */
final class BucketNumbers {
    private BucketNumbers() {}

    static int forNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
