/*
 * A static helper that builds a WindowInsetsAnimation from an inset type mask, an interpolator and
 * a duration in milliseconds. This class exists on API 30 and above.
 */
package com.google.android.greetings;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationFactory {

    public static WindowInsetsAnimation create(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
