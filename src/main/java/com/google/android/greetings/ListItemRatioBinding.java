/*
 * Inflates list_item_ratio and keeps the root with its aspect ratio TextView, which is looked up
 * once. Callers inflate, then use getRoot for the view and the field for its text.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Views of list_item_ratio.xml.
 */
public final class ListItemRatioBinding {

    private final View root;
    public final TextView aspectRatioTextView;

    private ListItemRatioBinding(View root) {
        this.root = root;
        // findViewById returns null if the layout lacks this id, leaving the field null.
        aspectRatioTextView = root.findViewById(R.id.aspectRatioTextView);
    }

    public static ListItemRatioBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    public static ListItemRatioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ListItemRatioBinding(inflater.inflate(R.layout.list_item_ratio, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
