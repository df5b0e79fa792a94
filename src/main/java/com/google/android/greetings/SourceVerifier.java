/*
 * Its IntVerifier accepts a number only when PlaybackSource.forNumber maps it to a non-null value.
 */
package com.google.android.greetings;

/** Verifier of the playback source numbers. */
final class SourceVerifier {
    static final IntVerifier INSTANCE = number -> PlaybackSource.forNumber(number) != null;

    private SourceVerifier() {}
}
