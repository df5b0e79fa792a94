/*
 * Accepts an int exactly when PlaybackItemType.forNumber maps it to a constant rather than null.
 */
package com.google.android.greetings;

/** Verifier of the playback item type numbers. */
final class ItemTypeVerifier {
    static final IntVerifier INSTANCE = number -> PlaybackItemType.forNumber(number) != null;

    private ItemTypeVerifier() {}
}
