/*
 * Supplies ItemListFragment with a menu's sections: the menu comes from the arguments under
 * BUNDLE_KEY_CURRENT_MENU, load asks ContentRepository, search queries the local database, and
 * rows show each section's title and logo.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A menu's sections; a tap opens the section by its type.
 */
public class SectionListFragment extends ItemListFragment<Section> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new SectionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<Section>> callback) {
        // The menu is read from the arguments on every call; a missing entry gives null, and
        // getUuid then throws NullPointerException.
        Menu menu = getArguments().getParcelable("BUNDLE_KEY_CURRENT_MENU");
        ContentRepository.getInstance().fetchSectionsByKeys(activity, menu.getUuid(), null,
                (sections, error) -> callback.onResult((List<Section>) sections));
    }

    @Override
    protected boolean hasSearchBar() {
        // The search bar is shown only when the menu carries the SEARCH_BAR tag.
        return AppServices.getInstance().getAppFlowHelper().menuHasTag(getArguments().getParcelable("BUNDLE_KEY_CURRENT_MENU"), "SEARCH_BAR");
    }

    @Override
    protected Callable<List<Section>> search(String text) {
        // The menu is read now, outside the Callable, so the query uses the arguments as they
        // stood when search was called.
        Menu menu = getArguments().getParcelable("BUNDLE_KEY_CURRENT_MENU");
        return () -> AppServices.getInstance().getDatabase().searchSections(menu.getUuid(), text);
    }

    @Override
    protected String titleOf(Section item) {
        return item.getTitle();
    }

    @Override
    protected String pictureOf(Section item) {
        return item.getLogo();
    }
    @Override
    protected void open(Section item) {
        Router.getInstance().openSection(activity, item, null);
    }
}
