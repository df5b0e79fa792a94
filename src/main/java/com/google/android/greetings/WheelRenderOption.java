/*
 * A mutable holder of drawing settings for a colour wheel; its public fields are set directly,
 * with no checks and no defaults beyond zero and null.
 */
package com.google.android.greetings;

import android.graphics.Canvas;

/** What a colour wheel is drawn on and how: ring count and sizes, lightness and alpha. */
public final class WheelRenderOption {
    public Canvas canvas;
    public float maxRadius;
    public int layerCount;
    public float pointRadius;
    public float padding;
    public float lightness;
    public float alpha;
}
