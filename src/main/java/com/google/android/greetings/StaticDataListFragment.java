/*
 * ItemListFragment for StaticData: load asks ContentRepository for the section's items by uuid and
 * section type, titles come from getTitle, and a tap routes to the detail screen through Router.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.StaticData;

import java.util.List;

/**
 * A section's static data, asked for by the section's uuid and type; a tap opens the item.
 */
public class StaticDataListFragment extends ItemListFragment<StaticData> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new StaticDataListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<StaticData>> callback) {
        // The repository's error argument is not forwarded; the callback receives only the items,
        // cast unchecked to List<StaticData>.
        ContentRepository.getInstance().fetchStaticData(activity, section.getUuid(), section.getSectionType(),
                (items, error) -> callback.onResult((List<StaticData>) items));
    }

    @Override
    protected String titleOf(StaticData item) {
        return item.getTitle();
    }

    @Override
    protected void open(StaticData item) {
        Router.getInstance().openStaticDataDetail(activity, item, section, isFavSection);
    }
}
