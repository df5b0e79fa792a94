/*
 * Lists the liked quotes. They are fetched inside a TaskRunner job and handed to the callback. A
 * tap asks Router to open the quote's detail with the section found from its sectionUuid.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Quote;

import java.util.List;

/**
 * The liked quotes; a tap opens the quote.
 */
public class FavoriteQuotesFragment extends FavoriteListFragment<Quote> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new FavoriteQuotesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<Quote>> callback) {
        TaskRunner.getInstance().execute(() -> AppServices.getInstance().getDatabase().getLikedQuotes(), callback);
    }

    @Override
    protected String titleOf(Quote item) {
        // The row shows the quote's content where other lists show a title.
        return item.getContent();
    }

    @Override
    protected void open(Quote item) {
        Router.getInstance().openQuoteDetail(activity, item, sectionOf(item.sectionUuid), true);
    }
}
