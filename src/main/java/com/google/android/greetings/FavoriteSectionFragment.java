/*
 * Lists every liked static data item, fetched inside a TaskRunner job and titled by getTitle.
 * Unlike the other favourite lists, a tap takes its section from this fragment's arguments, not
 * from the item.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.StaticData;

import java.util.List;

/**
 * The static data kept as favourites, opened from a static data section.
 */
public class FavoriteSectionFragment extends FavoriteListFragment<StaticData> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new FavoriteSectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<StaticData>> callback) {
        TaskRunner.getInstance().execute(() -> AppServices.getInstance().getDatabase().getLikedStaticData(), callback);
    }

    @Override
    protected String titleOf(StaticData item) {
        return item.getTitle();
    }

    @Override
    protected void open(StaticData item) {
        // Needs arguments set through newInstance, or getArguments returns null and this throws; a
        // missing key yields a null section.
        Section selected = getArguments().getParcelable("BUNDLE_KEY_SELECTED_ITEM");
        Router.getInstance().openStaticDataDetail(activity, item, selected, true);
    }
}
