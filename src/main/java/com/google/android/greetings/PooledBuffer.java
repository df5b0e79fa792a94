/*
 * Pairs a byte array with a start offset; the fields are final, but the array's contents stay
 * writable.
 */
package com.google.android.greetings;

/** A buffer handed out by BufferPool: its data starts at offset. */
public final class PooledBuffer {
    public final byte[] data;
    public final int offset;

    public PooledBuffer(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
