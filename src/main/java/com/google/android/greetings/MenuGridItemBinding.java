/*
 * Inflates menu_grid_item and keeps its root together with the icon and title views, looked up
 * once so callers reach them without repeated searches.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of menu_grid_item.xml.
 */
public final class MenuGridItemBinding {

    private final View root;
    public final ImageView icon;
    public final TextView title;

    /**
     * findViewById gives null when the layout lacks that id, so icon or title would then be null.
     */
    private MenuGridItemBinding(View root) {
        this.root = root;
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
    }

    public static MenuGridItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent itself, so root becomes the
        // parent and both lookups search the whole parent.
        return new MenuGridItemBinding(inflater.inflate(R.layout.menu_grid_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
