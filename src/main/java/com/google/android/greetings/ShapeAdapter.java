/*
 * Editor panel whose labels come from R.array.editor_shapes. Its apply method builds a path from
 * the tapped position, masks the current bitmap with it, and hands the result back as the new
 * source.
 */
package com.google.android.greetings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

/**
 * Shapes to cut the image to: a tap keeps only the part of the image inside the shape.
 */
public class ShapeAdapter extends EditorPanelAdapter {

    public ShapeAdapter(Context context, EditorCallbacks callbacks) {
        super(context, callbacks);
    }

    @Override
    protected List<String> loadLabels() {
        return Arrays.asList(context.getResources().getStringArray(R.array.editor_shapes));
    }

    @Override
    protected void apply(int position) {
        Bitmap image = callbacks.getCurrentBitmap();
        int w = image.getWidth();
        int h = image.getHeight();
        Path path = new Path();
        // Position 0 gives an oval, 1 a rounded rectangle, and every other position a diamond, so
        // the label order must match. For an 800×400 image the corner radii are 100 and 50, and
        // the diamond runs through (400,0), (800,200), (400,400) and (0,200).
        if (position == 0) {
            path.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
        } else if (position == 1) {
            path.addRoundRect(new RectF(0, 0, w, h), w / 8f, h / 8f, Path.Direction.CW);
        } else {
            path.moveTo(w / 2f, 0);
            path.lineTo(w, h / 2f);
            path.lineTo(w / 2f, h);
            path.lineTo(0, h / 2f);
            path.close();
        }
        Bitmap shaped = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shaped);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(path, paint);
        // The path is drawn opaque on a transparent ARGB_8888 bitmap, and SRC_IN then keeps image
        // pixels only where that mask has alpha. Outside the shape stays transparent, and
        // anti-aliasing softens the edge.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, 0, 0, paint);
        callbacks.setSourceBitmap(shaped);
    }
}
