/*
 * Holds the square image view of item_gallery, looked up by id once when the binding is built. The
 * one-argument inflate makes a view with no parent.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.evdenia.utils.SquaredImageView;

/**
 * Views of item_gallery.xml.
 */
public final class ItemGalleryBinding {

    private final View root;
    public final SquaredImageView imageView;

    private ItemGalleryBinding(View root) {
        this.root = root;
        imageView = root.findViewById(R.id.imageView);
    }

    public static ItemGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflated root take its layout parameters from it even when not
     * attached.
     */
    public static ItemGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemGalleryBinding(inflater.inflate(R.layout.item_gallery, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
