/*
 * Checks small Glide-facing pieces under Robolectric: ImageReader's stream and buffer readers,
 * DrawableImageTarget, and LoadKeyFactory equality. A PNG drawn with ImageIO gives the readers a
 * known type and size. They read it with Glide's DefaultImageHeaderParser and an LruArrayPool.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GlidePiecesTest {
    /**
     * One parser list and one array pool are shared by both reader kinds.
     */
    private final List<ImageHeaderParser> parsers =
            Collections.singletonList(new DefaultImageHeaderParser());
    private final LruArrayPool pool = new LruArrayPool();

    /** A 3x2 opaque PNG. */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * The parser reports UNKNOWN_ORIENTATION for this PNG. release is called only after every read
     * is done.
     */
    private static void assertPng3x2(ImageReader reader) throws Exception {
        assertEquals(ImageHeaderParser.ImageType.PNG, reader.getImageType());
        assertEquals(ImageHeaderParser.UNKNOWN_ORIENTATION, reader.getOrientation());
        Bitmap bitmap = reader.decodeBitmap(new BitmapFactory.Options());
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        reader.release();
    }

    @Test
    public void imageReadersReadAPngsTypeAndSizeFromAStreamAndABuffer() throws Exception {
        byte[] png = png();
        // The same bytes go through the stream reader and the buffer reader, so both must agree on
        // type and size.
        assertPng3x2(new ImageReader.StreamReader(new ByteArrayInputStream(png), parsers, pool));
        assertPng3x2(new ImageReader.ByteBufferReader(ByteBuffer.wrap(png), parsers, pool));
    }

    @Test
    public void drawableImageTargetShowsTheDrawableInItsView() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ColorDrawable drawable = new ColorDrawable(0xff00ff00);
        // setResource puts the drawable straight into the view.
        new DrawableImageTarget(view).setResource(drawable);
        assertSame(drawable, view.getDrawable());
    }

    @Test
    public void loadKeysAreEqualOnlyForTheSameLoad() {
        LoadKeyFactory factory = new LoadKeyFactory();
        Options options = new Options();
        // key and same are built from equal arguments, so they must be equal and have equal
        // hashes.
        LoadKey key = factory.build("model", new ObjectKey(1), 10, 20, Collections.emptyMap(),
                Bitmap.class, Bitmap.class, options);
        LoadKey same = factory.build("model", new ObjectKey(1), 10, 20, Collections.emptyMap(),
                Bitmap.class, Bitmap.class, options);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // Swapping width 10 and height 20 must give a different key, so the two sizes are not
        // interchangeable in the key.
        assertNotEquals(key, factory.build("model", new ObjectKey(1), 20, 10, Collections.emptyMap(),
                Bitmap.class, Bitmap.class, options));
    }
}
