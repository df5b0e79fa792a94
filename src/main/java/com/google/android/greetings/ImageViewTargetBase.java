/*
 * Base for targets built around one ImageView given at construction; subclasses implement
 * setResource to put a loaded resource into it.
 */
package com.google.android.greetings;

import android.widget.ImageView;

/** Shows a loaded resource in an ImageView; subclasses say how. */
public abstract class ImageViewTargetBase {
    protected final ImageView view;

    public ImageViewTargetBase(ImageView view) {
        this.view = view;
    }

    protected abstract void setResource(Object resource);
}
