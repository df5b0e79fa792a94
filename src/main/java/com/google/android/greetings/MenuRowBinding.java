/*
 * Inflates menu_row and keeps its root together with the logo and title views, looked up once so
 * callers reach them without repeated searches.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of menu_row.xml.
 */
public final class MenuRowBinding {

    private final View root;
    public final ImageView logoView;
    public final TextView titleView;

    /**
     * findViewById gives null when the layout lacks that id, so logoView or titleView would then
     * be null.
     */
    private MenuRowBinding(View root) {
        this.root = root;
        logoView = root.findViewById(R.id.logoView);
        titleView = root.findViewById(R.id.titleView);
    }

    public static MenuRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent itself, so root becomes the
        // parent and both lookups search the whole parent.
        return new MenuRowBinding(inflater.inflate(R.layout.menu_row, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
