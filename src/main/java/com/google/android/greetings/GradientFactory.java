/*
 * Turns a colour array and a GradientType into a GradientDrawable, using the type's orientation
 * and kind.
 */
package com.google.android.greetings;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Makes the background drawables of text cards.
 */
public final class GradientFactory {

    private GradientFactory() {
    }

    /**
     * A gradient through the colours, in their order; a radial one spreads over 300 pixels.
     */
    public static Drawable createGradient(int[] colors, GradientType type) {
        GradientDrawable drawable = new GradientDrawable(type.orientation, colors);
        drawable.setGradientType(type.kind);
        // Set for every type, though GradientDrawable applies the radius only to radial gradients.
        drawable.setGradientRadius(300f);
        return drawable;
    }
}
