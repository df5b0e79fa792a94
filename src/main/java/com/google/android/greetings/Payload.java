/*
 * Pairs encoded bytes with their Encoding; the array is kept as given, not copied.
 */
package com.google.android.greetings;

/** Encoded event bytes and the encoding they are in. */
public final class Payload {
    public final Encoding encoding;
    public final byte[] bytes;

    public Payload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
