/*
 * ItemDetailFragment specialisation for StaticData: its bundle key is BUNDLE_KEY_SELECTED_ITEM,
 * its text is the detail field, and it counts as liked exactly when the app database holds a row
 * for its id.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.StaticData;

/**
 * One static data item: its title and text, with like and share.
 */
public class StaticDataDetailFragment extends ItemDetailFragment<StaticData> {

    /**
     * The caller's Bundle becomes the fragment's arguments unchanged.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new StaticDataDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String itemKey() {
        return "BUNDLE_KEY_SELECTED_ITEM";
    }

    @Override
    protected String textOf(StaticData item) {
        return item.detail;
    }

    @Override
    protected boolean isLiked(StaticData item) {
        // Looks the item up in the database on every call, so the liked state always follows the
        // store rather than a field on the item.
        return AppServices.getInstance().getDatabase().getStaticData(item.id) != null;
    }

    @Override
    protected void setLiked(StaticData item, boolean liked) {
        // The store keeps a static data item only while it is liked.
        if (liked) {
            AppServices.getInstance().getDatabase().saveStaticData(item);
        } else {
            AppServices.getInstance().getDatabase().removeStaticData(item.id);
        }
    }
}
