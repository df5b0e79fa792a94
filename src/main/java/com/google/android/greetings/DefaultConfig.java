/*
 * Holds a message with two ByteString fields, a key and a value, both empty at first, built
 * through DefaultConfigBuilder from one registered default instance. The static setters mark each
 * field as set in bitField. dynamicMethod answers numbered requests with the cached init state,
 * message info, a new instance, a new builder or the default instance.
 */
package com.google.android.greetings;

import com.google.protobuf.ByteString;

public final class DefaultConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final DefaultConfig DEFAULT_INSTANCE;
    int bitField;
    /**
     * Starts at 2, which is neither 0 nor 1; the default branch of dynamicMethod overwrites it
     * with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    ByteString keyBytes_;
    ByteString valueBytes;

    static {
        DefaultConfig defaultConfig = new DefaultConfig();
        DEFAULT_INSTANCE = defaultConfig;
        GeneratedMessageLite.registerDefaultInstance(DefaultConfig.class, defaultConfig);
    }

    private DefaultConfig() {
        ByteString empty = ByteString.EMPTY;
        this.keyBytes_ = empty;
        this.valueBytes = empty;
    }

    public static DefaultConfigBuilder newBuilder() {
        return (DefaultConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Sets bit 1 for the key; setValueBytes sets bit 2, so setting both leaves bitField at 3.
     */
    static void setKeyBytes(DefaultConfig message, ByteString value) {
        message.bitField |= 1;
        message.keyBytes_ = value;
    }

    static void setValueBytes(DefaultConfig message, ByteString value) {
        message.bitField |= 2;
        message.valueBytes = value;
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Cases are offset by one: methodToInvoke 4 reaches case 3 and returns a new instance,
        // while 2 falls through to the default branch.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DefaultConfig();
            case 4:
                return new DefaultConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
