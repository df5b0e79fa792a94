/*
 * The photo editor implements these. A panel such as EditorPanelAdapter calls ensureBitmapLoaded
 * first, then reads the current bitmap and sets a changed one back.
 */
package com.google.android.greetings;

import android.graphics.Bitmap;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * What the photo editor's panels may do to the image being edited.
 */
public interface EditorCallbacks {

    /**
     * True when an image is loaded; otherwise the editor tells the user why not.
     */
    boolean ensureBitmapLoaded();

    /**
     * The varargs flag may be left out entirely.
     */
    Bitmap getCurrentBitmap(boolean... saveAsFile);

    /**
     * Makes the bitmap the new base image.
     */
    void setSourceBitmap(Bitmap bitmap);

    void onFilterApplied(PhotoFilter photoFilter);
}
