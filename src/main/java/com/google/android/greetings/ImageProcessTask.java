/*
 * A Callable that shrinks a bitmap for overlaying. It fixes the size limit from the screen width
 * at construction and does the scaling when called.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Prepares a picked image to be laid over the photo: scaled down, keeping its shape, so that its
 * longer side is at most half the screen width.
 */
public class ImageProcessTask implements Callable<Bitmap> {

    private final Bitmap bitmap;
    private final int maxSide;

    public ImageProcessTask(Activity activity, Bitmap bitmap) {
        this.bitmap = bitmap;
        // Example: a screen 1080 pixels wide gives a limit of 540; the floor of 1 keeps the target
        // size positive.
        this.maxSide = Math.max(1, activity.getResources().getDisplayMetrics().widthPixels / 2);
    }

    @Override
    public Bitmap call() {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSide) {
            // Small enough already: the same bitmap object is returned, not a copy.
            return bitmap;
        }
        // A 2000 x 1000 image with a limit of 540 gives a scale of 0.27 and a 540 x 270 result;
        // each side is kept at least 1 because createScaledBitmap rejects zero sizes.
        float scale = (float) maxSide / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
