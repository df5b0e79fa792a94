/*
 * Fills in ItemListFragment for a section's HtmlTemplatePage items. It loads them through
 * ContentRepository, searches them in the database by section uuid, titles each card with the page
 * title, and opens a page through Router with the section and the favourites flag.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.HtmlTemplatePage;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A section's HTML pages; a tap opens the page.
 */
public class HtmlPageListFragment extends ItemListFragment<HtmlTemplatePage> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new HtmlPageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<HtmlTemplatePage>> callback) {
        // The error is not looked at: whatever items come back, even null, go to the callback, and
        // the base shows null as an empty list with a no-media message.
        ContentRepository.getInstance().fetchHtmlTemplatePages(activity, section.getUuid(), null,
                (items, error) -> callback.onResult((List<HtmlTemplatePage>) items));
    }

    @Override
    protected Callable<List<HtmlTemplatePage>> search(String text) {
        // The base calls search(null) only to learn whether a search exists; the callable itself
        // runs only on a query change.
        return () -> AppServices.getInstance().getDatabase().searchHtmlTemplatePages(section.getUuid(), text);
    }

    @Override
    protected String titleOf(HtmlTemplatePage item) {
        return item.getTitle();
    }

    @Override
    protected void open(HtmlTemplatePage item) {
        Router.getInstance().openHtmlPage(activity, item, section, isFavSection);
    }
}
