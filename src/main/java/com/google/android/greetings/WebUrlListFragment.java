/*
 * A list screen of a section's web links built on ItemListFragment. load fetches the section's
 * links through ContentRepository, search queries the database for matching text, titleOf labels
 * each row and open hands the tapped link to Router.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.WebUrl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A section's web links; a tap opens the link as its type says.
 */
public class WebUrlListFragment extends ItemListFragment<WebUrl> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new WebUrlListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<WebUrl>> callback) {
        // The callback's untyped items are cast to a list of WebUrl before they reach the list.
        ContentRepository.getInstance().fetchWebUrls(activity, section.getUuid(), null,
                (items, error) -> callback.onResult((List<WebUrl>) items));
    }

    @Override
    protected Callable<List<WebUrl>> search(String text) {
        // The returned Callable runs the query only when the caller invokes it.
        return () -> AppServices.getInstance().getDatabase().searchWebUrls(section.getUuid(), text);
    }

    @Override
    protected String titleOf(WebUrl item) {
        return item.getTitle();
    }

    @Override
    protected void open(WebUrl item) {
        Router.getInstance().openWebUrl(activity, item, section, isFavSection, null);
    }
}
