/*
 * Holds the views of home_layout_two, looked up by id once when the binding is built, so callers
 * reach menuGrid and menuList directly. The one-argument inflate makes a view with no parent.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

/**
 * Views of home_layout_two.xml.
 */
public final class HomeLayoutTwoBinding {

    private final View root;
    public final TableLayout menuGrid;
    public final LinearLayout menuList;

    private HomeLayoutTwoBinding(View root) {
        this.root = root;
        menuGrid = root.findViewById(R.id.menuGrid);
        menuList = root.findViewById(R.id.menuList);
    }

    public static HomeLayoutTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflated root take its layout parameters from it even when
     * attachToParent is false.
     */
    public static HomeLayoutTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HomeLayoutTwoBinding(inflater.inflate(R.layout.home_layout_two, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
