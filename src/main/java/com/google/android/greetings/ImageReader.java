/*
 * Gives one interface for finding an image's type and orientation and decoding it to a Bitmap,
 * whether the source is a ParcelFileDescriptor, an InputStream or a ByteBuffer. Each
 * implementation resets its source to the start before a read, so the header parsers and the
 * decoder all read the same bytes from the beginning, in any order. Header parsing goes through
 * Glide's ImageHeaderParserUtils with the given parser list and byte-array pool. Callers call
 * release when done; only the stream reader does any work there.
 */
package com.google.android.greetings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Reads image metadata and bitmaps from a file descriptor, an {@link InputStream} or a
 * {@link ByteBuffer}.
 */
interface ImageReader {
    int getOrientation() throws IOException;

    /**
     * Returns the {@link Bitmap} represented by this wrapper.
     */
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    /**
     * Called after the last read; readers with nothing to finish leave it empty.
     */
    void release();

    ImageHeaderParser.ImageType getImageType() throws IOException;

    /**
     * Wraps the descriptor in a ParcelFileDescriptorRewinder. decodeBitmap rewinds it explicitly,
     * while the header calls pass the rewinder itself to ImageHeaderParserUtils.
     */
    final class ParcelFileDescriptorReader implements ImageReader {
        private final ArrayPool pool;
        private final List parsers;
        private final ParcelFileDescriptorRewinder rewinder;

        ParcelFileDescriptorReader(ParcelFileDescriptor fileDescriptor, List parsers, ArrayPool byteArrayPool) {
            // A null pool or parser list fails here, at construction, through
            // Preconditions.checkNotNull.
            this.pool = Preconditions.checkNotNull(byteArrayPool);
            this.parsers = Preconditions.checkNotNull(parsers);
            this.rewinder = new ParcelFileDescriptorRewinder(fileDescriptor);
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, rewinder, pool);
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            return BitmapFactory.decodeFileDescriptor(rewinder.rewindAndGet().getFileDescriptor(), null, options);
        }

        @Override
        public void release() {
            // Do nothing.
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, rewinder, pool);
        }
    }

    /**
     * Wraps the stream in an InputStreamRewinder backed by the pool. Every read calls
     * rewindAndGet, so parsing and decoding each start at the stream's first byte.
     */
    final class StreamReader implements ImageReader {
        private final ArrayPool pool;
        private final List parsers;
        private final InputStreamRewinder stream;

        StreamReader(InputStream is, List parsers, ArrayPool byteArrayPool) {
            this.pool = Preconditions.checkNotNull(byteArrayPool);
            this.parsers = Preconditions.checkNotNull(parsers);
            this.stream = new InputStreamRewinder(is, byteArrayPool);
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, stream.rewindAndGet(), pool);
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            return BitmapFactory.decodeStream(stream.rewindAndGet(), null, options);
        }

        @Override
        public void release() {
            // Fixes the wrapped stream's mark limits once no further rewinds are expected.
            stream.fixMarkLimits();
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, stream.rewindAndGet(), pool);
        }
    }

    /**
     * Reads straight from the buffer. ByteBufferUtil.rewind resets its position before each parse
     * or decode, so earlier reads do not shift later ones.
     */
    final class ByteBufferReader implements ImageReader {
        private final ByteBuffer byteBuffer;
        private final List parsers;
        private final ArrayPool pool;

        ByteBufferReader(ByteBuffer buffer, List parsers, ArrayPool byteArrayPool) {
            this.byteBuffer = buffer;
            this.parsers = parsers;
            this.pool = byteArrayPool;
        }

        private InputStream toStream() {
            return ByteBufferUtil.toStream(ByteBufferUtil.rewind(byteBuffer));
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, ByteBufferUtil.rewind(byteBuffer), pool);
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            return BitmapFactory.decodeStream(toStream(), null, options);
        }

        @Override
        public void release() {
            // Do nothing.
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // Uses the ImageHeaderParserUtils overload that takes only the parsers and the buffer,
            // without the pool.
            return ImageHeaderParserUtils.getType(parsers, ByteBufferUtil.rewind(byteBuffer));
        }
    }
}
