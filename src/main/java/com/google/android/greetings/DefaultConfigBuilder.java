/*
 * Builds DefaultConfig messages on top of GeneratedMessageLite's builder. Each setter calls
 * copyOnWrite before writing into instance, then returns the builder so calls chain.
 */
package com.google.android.greetings;

import com.google.protobuf.ByteString;

/**
 * Builder of DefaultConfig.
 */
public final class DefaultConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * The argument is never read; the builder always starts from DefaultConfig.DEFAULT_INSTANCE.
     */
    DefaultConfigBuilder(Object unused) {
        super(DefaultConfig.DEFAULT_INSTANCE);
    }

    public DefaultConfigBuilder setKeyBytes(ByteString value) {
        copyOnWrite();
        DefaultConfig.setKeyBytes((DefaultConfig) instance, value);
        return this;
    }

    public DefaultConfigBuilder setValueBytes(ByteString value) {
        copyOnWrite();
        DefaultConfig.setValueBytes((DefaultConfig) instance, value);
        return this;
    }
}
