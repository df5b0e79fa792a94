/*
 * Image target that shows a loaded resource by casting it to Drawable and setting it on the
 * wrapped ImageView.
 */
package com.google.android.greetings;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageTarget extends ImageViewTargetBase {
    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        // A resource that is not a Drawable throws ClassCastException here.
        this.setDrawable((Drawable) resource);
    }

    protected void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
