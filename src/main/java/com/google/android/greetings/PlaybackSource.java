/*
 * Numbers each constant by its ordinal, so UNSPECIFIED is 0.
 */
package com.google.android.greetings;

/**
 * Source of a playback event. Only the unspecified value is in the code.
 */
public enum PlaybackSource {
    UNSPECIFIED;

    public int getNumber() {
        return ordinal();
    }

    public static PlaybackSource forNumber(int number) {
        // 0 is hard-coded here, so a new constant needs its own case, and reordering constants
        // changes their numbers.
        return number == 0 ? UNSPECIFIED : null;
    }
}
