/*
 * Wraps the inflated color_item layout and looks up colorView once, at construction.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Views of color_item.xml.
 */
public final class ColorItemBinding {

    private final View root;
    public final View colorView;

    private ColorItemBinding(View root) {
        this.root = root;
        colorView = root.findViewById(R.id.colorView);
    }

    public static ColorItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout parameters of the XML root are not applied.
        return inflate(inflater, null, false);
    }

    public static ColorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ColorItemBinding(inflater.inflate(R.layout.color_item, parent, attachToParent));
    }

    public View getRootView() {
        return root;
    }
}
