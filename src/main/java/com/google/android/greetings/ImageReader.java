package com.google.android.greetings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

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
    Bitmap decodeBitmap(BitmapFactory.Options options);

    void release();

    ImageHeaderParser.ImageType getImageType() throws IOException;

    final class ParcelFileDescriptorReader implements ImageReader {
        private final BufferPool pool;
        private final List parsers;
        private final ParcelFileDescriptorRewinder rewinder;

        ParcelFileDescriptorReader(ParcelFileDescriptor fileDescriptor, List parsers, BufferPool byteArrayPool) {
            this.pool = Checks.checkNotNull(byteArrayPool);
            this.parsers = Checks.checkNotNull(parsers);
            this.rewinder = new ParcelFileDescriptorRewinder(fileDescriptor);
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, rewinder, pool);
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            return BitmapFactory.decodeFileDescriptor(rewinder.c().getFileDescriptor(), null, options);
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

    final class StreamReader implements ImageReader {
        private final BufferPool pool;
        private final List parsers;
        private final InputStreamRewinder stream;

        StreamReader(InputStream is, List parsers, BufferPool byteArrayPool) {
            this.pool = Checks.checkNotNull(byteArrayPool);
            this.parsers = Checks.checkNotNull(parsers);
            this.stream = new InputStreamRewinder(is, byteArrayPool);
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, stream.c(), pool);
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            return BitmapFactory.decodeStream(stream.c(), null, options);
        }

        @Override
        public void release() {
            stream.a();
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, stream.c(), pool);
        }
    }

    final class ByteBufferReader implements ImageReader {
        private final ByteBuffer byteBuffer;
        private final List parsers;
        private final BufferPool pool;

        ByteBufferReader(ByteBuffer buffer, List parsers, BufferPool byteArrayPool) {
            this.byteBuffer = buffer;
            this.parsers = parsers;
            this.pool = byteArrayPool;
        }

        private InputStream toStream() {
            return BufferUtils.toStream(BufferUtils.rewind(byteBuffer));
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, BufferUtils.rewind(byteBuffer), pool);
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
            return ImageHeaderParserUtils.getType(parsers, BufferUtils.rewind(byteBuffer));
        }
    }
}
