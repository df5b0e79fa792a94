/*
 * Reads protobuf-style input from a window of a byte array, tracking the read position against a
 * nested byte limit. The constructor sets the window to offset through offset plus length and
 * leaves the limit unbounded. pushLimit narrows the limit relative to the bytes read so far.
 * recomputeLimit then pulls bufferEnd back so reads stop at that limit, keeping the hidden byte
 * count in pendingBytes so that a later recompute can restore them.
 */
package com.google.android.greetings;

final class ArrayCodedInputStream extends CodedInput {
    private final byte[] buffer;
    private int currentLimit;
    private int bufferEnd;
    private int pendingBytes;
    private int currentPosition;
    private int startPosition;
    private final boolean copyBytes;

    private ArrayCodedInputStream(byte[] buffer, int offset, int length, boolean copyBytes) {
        this.currentLimit = Integer.MAX_VALUE;
        this.buffer = buffer;
        int end = length + offset;
        this.bufferEnd = end;
        this.currentPosition = offset;
        this.startPosition = offset;
        this.copyBytes = copyBytes;
    }

    @Override
    public final int pushLimit(int byteLimit) throws ProtoParseException {
        // Returns the previous limit for the caller to keep. Example: with 10 bytes read and
        // byteLimit 5, newLimit is 15. A value above the current limit throws truncatedMessage,
        // and a negative sum from int overflow throws parseFailure.
        if (byteLimit >= 0) {
            int newLimit = getTotalBytesRead() + byteLimit;
            if (newLimit >= 0) {
                int oldLimit = this.currentLimit;
                if (newLimit <= oldLimit) {
                    this.currentLimit = newLimit;
                    recomputeLimit();
                    return oldLimit;
                }
                throw ProtoParseException.truncatedMessage();
            }
            throw ProtoParseException.parseFailure();
        }
        throw ProtoParseException.negativeSize();
    }

    /**
     * First adds back any bytes hidden by an earlier limit, then hides whatever lies past the
     * current limit. Example: start 0, bufferEnd 100, limit 40 gives bytesFromStart 100, which is
     * more than 40, so pendingBytes becomes 60 and bufferEnd becomes 40.
     */
    private final void recomputeLimit() {
        int end = this.bufferEnd + this.pendingBytes;
        this.bufferEnd = end;
        int bytesFromStart = end - this.startPosition;
        int limit = this.currentLimit;
        if (bytesFromStart > limit) {
            int excess = bytesFromStart - limit;
            this.pendingBytes = excess;
            this.bufferEnd = end - excess;
        } else {
            this.pendingBytes = 0;
        }
    }

    @Override
    public final int getTotalBytesRead() {
        return this.currentPosition - this.startPosition;
    }

    ArrayCodedInputStream(byte[] buffer, int offset, int length, boolean copyBytes, CodedInputAccess access) {
        this(buffer, offset, length, copyBytes);
    }
}
