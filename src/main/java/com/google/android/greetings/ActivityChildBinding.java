/*
 * Inflates activity_child and looks up its toolbar and two ad frames once, so callers reach them
 * through fields instead of repeated lookups.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of activity_child.xml.
 */
public final class ActivityChildBinding {

    private final View root;
    public final FrameLayout bannerContainer;
    public final FrameLayout adContainer;
    public final Toolbar toolbar;

    /**
     * Each field is null if its id is missing from the inflated layout.
     */
    private ActivityChildBinding(View root) {
        this.root = root;
        bannerContainer = root.findViewById(R.id.bannerContainer);
        adContainer = root.findViewById(R.id.adContainer);
        toolbar = root.findViewById(R.id.toolbar);
    }

    /**
     * With no parent and no attach, the returned root is detached; the caller must add it, for
     * example through setContentView.
     */
    public static ActivityChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityChildBinding(inflater.inflate(R.layout.activity_child, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
