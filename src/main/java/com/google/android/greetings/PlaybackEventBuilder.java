/*
 * Builds a PlaybackEventProto that starts from its default instance: each public setter routes
 * through set, which calls copyOnWrite, applies a setter method reference to instance, and returns
 * this so calls can chain.
 */
package com.google.android.greetings;

import java.util.function.BiConsumer;

/**
 * Builder of PlaybackEventProto. Bucket values are the enum values (number plus one).
 */
public final class PlaybackEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    PlaybackEventBuilder(Object unused) {
        super(PlaybackEventProto.DEFAULT_INSTANCE);
    }

    /**
     * copyOnWrite runs before every change, so no setter writes to instance without it. Int and
     * long arguments are boxed into T here and unboxed again by the method reference.
     */
    private <T> PlaybackEventBuilder set(BiConsumer<PlaybackEventProto, T> setter, T value) {
        copyOnWrite();
        setter.accept((PlaybackEventProto) instance, value);
        return this;
    }

    public PlaybackEventBuilder setFrameRateBucket(int value) {
        // For example, setFrameRateBucket(2).setEventCount(1) makes two passes through set on the
        // same builder and instance.
        return set(PlaybackEventProto::setFrameRateBucket, value);
    }

    public PlaybackEventBuilder setBitrateBucket(int value) {
        return set(PlaybackEventProto::setBitrateBucket, value);
    }

    public PlaybackEventBuilder setResolutionBucket(int value) {
        return set(PlaybackEventProto::setResolutionBucket, value);
    }

    public PlaybackEventBuilder setCodecBucket(int value) {
        return set(PlaybackEventProto::setCodecBucket, value);
    }

    public PlaybackEventBuilder setPlayerBucket(int value) {
        return set(PlaybackEventProto::setPlayerBucket, value);
    }

    public PlaybackEventBuilder setTimestampMillis(long value) {
        return set(PlaybackEventProto::setTimestampMillis, value);
    }

    public PlaybackEventBuilder setStartTimeMillis(long value) {
        return set(PlaybackEventProto::setStartTimeMillis, value);
    }

    public PlaybackEventBuilder setDurationMillis(long value) {
        return set(PlaybackEventProto::setDurationMillis, value);
    }

    public PlaybackEventBuilder setAggregateValue(long value) {
        return set(PlaybackEventProto::setAggregateValue, value);
    }

    public PlaybackEventBuilder setEventCount(int value) {
        return set(PlaybackEventProto::setEventCount, value);
    }

    public PlaybackEventBuilder setMetadata(PlaybackMetadataProto value) {
        return set(PlaybackEventProto::setMetadata, value);
    }

    public PlaybackEventBuilder setSource(PlaybackSource value) {
        return set(PlaybackEventProto::setSource, value);
    }

    /**
     * The Iterable is passed on as given, unchecked and raw, to the proto's addAllItems.
     */
    public PlaybackEventBuilder addAllItems(Iterable values) {
        return set(PlaybackEventProto::addAllItems, values);
    }
}
