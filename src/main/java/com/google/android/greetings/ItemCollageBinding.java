/*
 * Holds the views of item_collage, looked up by id once when the binding is built. The
 * one-argument inflate makes a view with no parent.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Views of item_collage.xml.
 */
public final class ItemCollageBinding {

    private final View root;
    public final ImageView listItemButton;

    private ItemCollageBinding(View root) {
        this.root = root;
        listItemButton = root.findViewById(R.id.listItemButton);
    }

    public static ItemCollageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflated root take its layout parameters from it even when not
     * attached.
     */
    public static ItemCollageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemCollageBinding(inflater.inflate(R.layout.item_collage, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
