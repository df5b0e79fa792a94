/*
 * Converts item type numbers for an IntListConverter.
 */
package com.google.android.greetings;

/**
 * Turns an item type number into its PlaybackItemType; an unknown number gives UNSPECIFIED.
 */
final class PlaybackItemConverter implements IntListConverter {
    @Override
    public Object convert(int number) {
        PlaybackItemType type = PlaybackItemType.forNumber(number);
        // Since forNumber knows only 0, every number, whether 0 or 5, ends up as UNSPECIFIED.
        return type == null ? PlaybackItemType.UNSPECIFIED : type;
    }
}
