/*
 * KeyProto subclass that keeps the given ByteString of key bytes; ByteString is immutable, so the
 * bytes can't change after construction.
 */
package com.google.android.greetings;

import com.google.protobuf.ByteString;

/** A key proto that holds secret key bytes. */
public final class SecretKeyProto extends KeyProto {
    private final ByteString keyValue;

    public SecretKeyProto(ByteString keyValue) {
        this.keyValue = keyValue;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }
}
