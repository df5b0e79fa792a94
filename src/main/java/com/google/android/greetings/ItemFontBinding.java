/*
 * Holds the font sample view of item_font, looked up by id once when the binding is built. The
 * one-argument inflate makes a view with no parent.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Views of item_font.xml.
 */
public final class ItemFontBinding {

    private final View root;
    public final TextView fontSample;

    private ItemFontBinding(View root) {
        this.root = root;
        fontSample = root.findViewById(R.id.fontSample);
    }

    public static ItemFontBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflated root take its layout parameters from it even when not
     * attached.
     */
    public static ItemFontBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemFontBinding(inflater.inflate(R.layout.item_font, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
