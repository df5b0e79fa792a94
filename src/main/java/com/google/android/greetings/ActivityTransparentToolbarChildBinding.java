package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of activity_transparent_toolbar_child.xml; b is the banner container, c the ad container, f the toolbar
 */
public final class ActivityTransparentToolbarChildBinding {

    private final View root;
    public final FrameLayout b;
    public final FrameLayout c;
    public final Toolbar f;

    private ActivityTransparentToolbarChildBinding(View root) {
        this.root = root;
        b = root.findViewById(R.id.bannerContainer);
        c = root.findViewById(R.id.adContainer);
        f = root.findViewById(R.id.toolbar);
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
