/*
 * Offers one shared default instance, and the private constructor makes getDefaultInstance the
 * only way to get one.
 */
package com.google.android.greetings;

/**
 * Metadata message of a PlaybackEventProto; its fields are not in the code.
 */
public final class PlaybackMetadataProto {
    private static final PlaybackMetadataProto DEFAULT_INSTANCE = new PlaybackMetadataProto();

    private PlaybackMetadataProto() {}

    public static PlaybackMetadataProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
