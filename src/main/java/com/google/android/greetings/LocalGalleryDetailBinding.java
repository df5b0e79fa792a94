/*
 * Inflates local_gallery_detail and keeps the root plus its toolbar, both toolbar texts and the
 * pager, each found once by id in the constructor. getRoot returns the view the inflater handed
 * back, for the caller to set as content or attach.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.evdenia.utils.HackyViewPager;

/**
 * Views of local_gallery_detail.xml.
 */
public final class LocalGalleryDetailBinding {

    private final View root;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView toolbarSubtitle;
    public final HackyViewPager viewPager;

    private LocalGalleryDetailBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        toolbarSubtitle = root.findViewById(R.id.toolbarSubtitle);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static LocalGalleryDetailBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so the layout's own root comes back
        // detached.
        return inflate(inflater, null, false);
    }

    public static LocalGalleryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent itself, which then becomes
        // the root searched for the ids.
        return new LocalGalleryDetailBinding(inflater.inflate(R.layout.local_gallery_detail, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
