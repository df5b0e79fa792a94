/*
 * Inflates local_gallery_grid and caches its toolbar, both toolbar texts, the list and the banner
 * container, each looked up once by id when the binding is built.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of local_gallery_grid.xml.
 */
public final class LocalGalleryGridBinding {

    private final View root;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView toolbarSubtitle;
    /**
     * The field is typed RefreshableList, and the assignment casts findViewById's result to it, so
     * the view with this id must be that type or a ClassCastException follows.
     */
    public final RefreshableList recyclerView;
    public final FrameLayout bannerContainer;

    private LocalGalleryGridBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        toolbarSubtitle = root.findViewById(R.id.toolbarSubtitle);
        recyclerView = root.findViewById(R.id.recyclerView);
        bannerContainer = root.findViewById(R.id.bannerContainer);
    }

    public static LocalGalleryGridBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static LocalGalleryGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent, so getRoot gives the
        // parent and the lookups search all of it.
        return new LocalGalleryGridBinding(inflater.inflate(R.layout.local_gallery_grid, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
