/*
 * Pairs each offered gradient with a GradientDrawable orientation and gradient kind, which
 * GradientFactory reads when it builds the drawable. Declaration order is the order values() and
 * ordinal() give.
 */
package com.google.android.greetings;

import android.graphics.drawable.GradientDrawable;

/**
 * The gradients the text editor offers; the names are those of the array gradientTypeNames.
 */
public enum GradientType {
    LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.LINEAR_GRADIENT),
    TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT),
    DIAGONAL(GradientDrawable.Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT),
    /**
     * Radial takes LEFT_RIGHT just to fill the field; a radial gradient is drawn from a centre and
     * radius, not along an orientation.
     */
    RADIAL(GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.RADIAL_GRADIENT),
    SWEEP(GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.SWEEP_GRADIENT);

    final GradientDrawable.Orientation orientation;
    final int kind;

    GradientType(GradientDrawable.Orientation orientation, int kind) {
        this.orientation = orientation;
        this.kind = kind;
    }
}
