/*
 * x and y can change so a point can be reused. set copies three hsv values into the point's own
 * array, so later changes to the caller's array do not reach it; the passed array needs at least
 * three entries.
 */
package com.google.android.greetings;

/** A point of the colour wheel and the HSV colour drawn there. */
public final class ColorPoint {
    public float x;
    public float y;
    public final float[] hsv = new float[3];

    public ColorPoint(float x, float y, float[] hsv) {
        set(x, y, hsv);
    }

    public void set(float x, float y, float[] hsv) {
        this.x = x;
        this.y = y;
        System.arraycopy(hsv, 0, this.hsv, 0, 3);
    }
}
