/*
 * Inflates activity_drawer and holds its drawer, navigation menu, toolbar and two ad frames as
 * final fields, each set once from the root.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * Views of activity_drawer.xml.
 */
public final class ActivityDrawerBinding {

    private final View root;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final Toolbar toolbar;
    public final FrameLayout bannerContainer;
    public final FrameLayout adContainer;

    /**
     * findViewById returns the first match in the tree, so each id should appear once in the
     * layout.
     */
    private ActivityDrawerBinding(View root) {
        this.root = root;
        drawerLayout = root.findViewById(R.id.drawerLayout);
        navigationView = root.findViewById(R.id.navigationView);
        toolbar = root.findViewById(R.id.toolbar);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        adContainer = root.findViewById(R.id.adContainer);
    }

    /**
     * The root is returned unattached; add it yourself, for example with
     * setContentView(getRoot()).
     */
    public static ActivityDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent, which then becomes the root
     * searched for the ids.
     */
    public static ActivityDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityDrawerBinding(inflater.inflate(R.layout.activity_drawer, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
