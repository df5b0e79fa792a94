/*
 * Inflates activity_transparent_toolbar_child and looks up its banner container, ad container and
 * toolbar once, at construction, keeping them in final fields so callers reach the views without
 * repeated lookups. The constructor is private, so an instance comes only from inflate, and the
 * one-argument form inflates with no parent and no attachment.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of activity_transparent_toolbar_child.xml.
 */
public final class ActivityTransparentToolbarChildBinding {

    private final View root;
    public final FrameLayout bannerContainer;
    public final FrameLayout adContainer;
    public final Toolbar toolbar;

    private ActivityTransparentToolbarChildBinding(View root) {
        this.root = root;
        // findViewById returns null if the layout has no view with this id, so a missing id shows
        // up as a null field rather than an error here.
        bannerContainer = root.findViewById(R.id.bannerContainer);
        adContainer = root.findViewById(R.id.adContainer);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public static ActivityTransparentToolbarChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTransparentToolbarChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityTransparentToolbarChildBinding(inflater.inflate(R.layout.activity_transparent_toolbar_child, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
