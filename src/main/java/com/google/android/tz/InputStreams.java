/*
 * Reads a whole stream into one byte array. toByteArray fills a queue of chunks that grow fourfold
 * below 4096 bytes and twofold from there on, and combineBuffers joins them into one array holding
 * exactly the bytes read. The input is read to its end and is not closed here.
 */
package com.google.android.tz;

import com.google.common.io.ByteStreams;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.Queue;

public abstract class InputStreams {

    private static final OutputStream NULL_OUTPUT_STREAM;

    static {
        NULL_OUTPUT_STREAM = ByteStreams.nullOutputStream();
    }

    public static byte[] toByteArray(final InputStream input) throws IOException {
        Objects.requireNonNull(input);
        final Queue<byte[]> buffers = new ArrayDeque<>(20);
        int size = 128;
        int totalRead = 0;
        while (true) {
            // The total is capped at 2147483639 bytes. Once the cap is reached, one more
            // single-byte read decides the outcome: end of stream returns the data, and any
            // further byte throws OutOfMemoryError.
            int bytesRemaining = 2147483639 - totalRead;
            if (2147483639 <= totalRead) {
                if (-1 == input.read() ) {
                    return combineBuffers(buffers, totalRead);
                }
                throw new OutOfMemoryError("input is too large to fit in a byte array");
            }
            int bytesToRead = Math.min(size, bytesRemaining);
            byte[] buf = new byte[bytesToRead];
            buffers.add(buf);
            int bytesReadToBuffer = 0;
            // Each chunk is filled completely before the next is made, because read may return
            // fewer bytes than asked. Only end of stream ends the loop early.
            while (bytesReadToBuffer < bytesToRead) {
                int r = input.read(buf, bytesReadToBuffer, bytesToRead - bytesReadToBuffer);
                if (-1 == r) {
                    return combineBuffers(buffers, totalRead);
                }
                totalRead += r;
                bytesReadToBuffer += r;
            }
            // Chunk sizes run 128, 512, 2048, 8192, 16384 and so on. saturatedCast keeps the
            // product from wrapping past the int range.
            int growthFactor = size < 4096 ? 4 : 2;
            size = Ints.saturatedCast((long) size * growthFactor);
        }
    }

    private static byte[] combineBuffers(final Queue<byte[]> bufs, final int totalLen) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] result = bufs.remove();
        int firstLength = result.length;
        if (firstLength == totalLen) {
            return result;
        }
        // For example, 1000 bytes read into chunks of 128, 512 and 2048: copyOf makes a 1000-byte
        // array holding the first 128, then 512 bytes are copied at offset 128 and 360 at offset
        // 640. If only the first chunk was partly filled, copyOf truncates it and the loop is
        // skipped.
        result = Arrays.copyOf(result, totalLen);
        int remaining = totalLen - firstLength;
        while (remaining > 0) {
            byte[] buf = bufs.remove();
            int bytesToCopy = Math.min(remaining, buf.length);
            int resultOffset = totalLen - remaining;
            System.arraycopy(buf, 0, result, resultOffset, bytesToCopy);
            remaining -= bytesToCopy;
        }
        return result;
    }
}
