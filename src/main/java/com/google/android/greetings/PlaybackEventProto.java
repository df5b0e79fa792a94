/*
 * Protobuf-lite message describing a playback event: timings, counts, metadata, a source, a
 * repeated item list and several bucket enums. Each static setter writes a field and sets its
 * presence bit in bitField0. Getters read fields back and substitute defaults for unset or unknown
 * values. Bucket getters pass the stored value to BucketNumbers.forNumber. dynamicMethod serves
 * the runtime with the default instance, builders and the field table, and parseFrom decodes bytes
 * against the default instance.
 */
package com.google.android.greetings;

import java.util.List;

public final class PlaybackEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final PlaybackEventProto DEFAULT_INSTANCE = new PlaybackEventProto();
    private static final IntListConverter ITEMS_CONVERTER = new PlaybackItemConverter();

    static {
        GeneratedMessageLite.registerDefaultInstance(PlaybackEventProto.class, DEFAULT_INSTANCE);
    }

    private PlaybackEventProto() {
    }

    public static PlaybackEventBuilder newBuilder() {
        return (PlaybackEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PlaybackEventProto parseFrom(byte[] data) {
        return (PlaybackEventProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    // Enum fields are stored as their number minus one.
    static void setFrameRateBucket(PlaybackEventProto message, int value) {
        // Example: passing 3 stores 2 and sets bit 0x40; getFrameRateBucket then returns
        // BucketNumbers.forNumber(2), or 1 if that yields 0.
        message.frameRateBucket = value - 1;
        message.bitField0 |= 0x40;
    }

    static void setBitrateBucket(PlaybackEventProto message, int value) {
        message.bitrateBucket = value - 1;
        message.bitField0 |= 0x80;
    }

    static void setResolutionBucket(PlaybackEventProto message, int value) {
        message.resolutionBucket = value - 1;
        message.bitField0 |= 0x200;
    }

    static void setTimestampMillis(PlaybackEventProto message, long value) {
        message.bitField0 |= 1;
        message.timestampMillis = value;
    }

    static void setStartTimeMillis(PlaybackEventProto message, long value) {
        message.bitField0 |= 4;
        message.startTimeMillis = value;
    }

    static void setDurationMillis(PlaybackEventProto message, long value) {
        message.bitField0 |= 8;
        message.durationMillis = value;
    }

    static void addAllItems(PlaybackEventProto message, Iterable values) {
        // Copy-on-write: if the current list cannot be modified, it is replaced by a mutable copy
        // before appending. Each element is then added as its enum number.
        IntListLite current = message.items;
        if (!current.isModifiable()) {
            message.items = GeneratedMessageLite.mutableCopy(current);
        }
        for (PlaybackItemType itemType : (Iterable<PlaybackItemType>) values) {
            message.items.addInt(itemType.getNumber());
        }
    }

    static void setMetadata(PlaybackEventProto message, PlaybackMetadataProto value) {
        // getClass throws on a null metadata before any field or bit changes.
        value.getClass();
        message.metadata = value;
        message.bitField0 |= 0x10;
    }

    static void setEventCount(PlaybackEventProto message, int value) {
        message.bitField0 |= 0x100;
        message.eventCount = value;
    }

    static void setSource(PlaybackEventProto message, PlaybackSource value) {
        // The source is stored as its raw number; getSource maps numbers that forNumber does not
        // recognise to UNSPECIFIED.
        message.source = value.getNumber();
        message.bitField0 |= 0x400;
    }

    static void setAggregateValue(PlaybackEventProto message, long value) {
        message.bitField0 |= 0x800;
        message.aggregateValue = value;
    }

    static void setCodecBucket(PlaybackEventProto message, int value) {
        message.codecBucket = value - 1;
        message.bitField0 |= 2;
    }

    static void setPlayerBucket(PlaybackEventProto message, int value) {
        message.playerBucket = value - 1;
        message.bitField0 |= 0x20;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Case 0 reports initialized as 1. Case 2 returns message info whose object table includes
        // the bucket, item-type and source verifiers. Cases 3 and 4 create a message or a builder,
        // case 5 returns the shared default, and any other value returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[21];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = BucketVerifier.INSTANCE;
                objects[4] = "";
                objects[5] = "";
                objects[6] = "";
                objects[7] = ItemTypeVerifier.INSTANCE;
                objects[8] = "";
                objects[9] = "";
                objects[10] = BucketVerifier.INSTANCE;
                objects[11] = "";
                objects[12] = BucketVerifier.INSTANCE;
                objects[13] = "";
                objects[14] = BucketVerifier.INSTANCE;
                objects[15] = "";
                objects[16] = "";
                objects[17] = BucketVerifier.INSTANCE;
                objects[18] = "";
                objects[19] = SourceVerifier.INSTANCE;
                objects[20] = "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PlaybackEventProto();
            case 4:
                return new PlaybackEventBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


    /**
     * Presence bits are 0x1 timestamp, 0x2 codec, 0x4 start, 0x8 duration, 0x10 metadata, 0x20
     * player, 0x40 frame rate, 0x80 bitrate, 0x100 event count, 0x200 resolution, 0x400 source and
     * 0x800 aggregate value; items has no bit.
     */
    int bitField0;
    int eventCount;
    long durationMillis;
    long startTimeMillis;
    long timestampMillis;
    PlaybackMetadataProto metadata;
    int source;
    /**
     * Starts as the list from emptyIntList; addAllItems replaces it with a mutable copy when it
     * cannot be modified.
     */
    IntListLite items = GeneratedMessageLite.emptyIntList();
    int frameRateBucket;
    int bitrateBucket;
    int resolutionBucket;
    int codecBucket;
    int playerBucket;
    long aggregateValue;

    public final int getEventCount() {
        return eventCount;
    }

    public final long getDurationMillis() {
        return durationMillis;
    }

    public final long getStartTimeMillis() {
        return startTimeMillis;
    }

    public final long getTimestampMillis() {
        return timestampMillis;
    }

    public final PlaybackMetadataProto getMetadata() {
        // Unset metadata reads as the PlaybackMetadataProto default instance, so this never
        // returns null.
        return metadata == null ? PlaybackMetadataProto.getDefaultInstance() : metadata;
    }

    public final PlaybackSource getSource() {
        PlaybackSource result = PlaybackSource.forNumber(source);
        return result == null ? PlaybackSource.UNSPECIFIED : result;
    }

    public final List getItemsList() {
        // Builds a new ConvertedList on each call, wrapping the stored ints with ITEMS_CONVERTER.
        return new ConvertedList(items, ITEMS_CONVERTER);
    }

    public final int getFrameRateBucket() {
        // A 0 from BucketNumbers becomes 1, so every bucket getter returns a nonzero value.
        int result = BucketNumbers.forNumber(frameRateBucket);
        return result == 0 ? 1 : result;
    }

    public final int getBitrateBucket() {
        int result = BucketNumbers.forNumber(bitrateBucket);
        return result == 0 ? 1 : result;
    }

    public final int getResolutionBucket() {
        int result = BucketNumbers.forNumber(resolutionBucket);
        return result == 0 ? 1 : result;
    }

    public final int getCodecBucket() {
        int result = BucketNumbers.forNumber(codecBucket);
        return result == 0 ? 1 : result;
    }

    public final int getPlayerBucket() {
        int result = BucketNumbers.forNumber(playerBucket);
        return result == 0 ? 1 : result;
    }
}
