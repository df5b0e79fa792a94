/*
 * Fills ItemListFragment's hooks for the current section's quotes: load asks ContentRepository,
 * search queries the local database, rows are titled by quote content, and a tap routes to the
 * detail screen.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Quote;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A section's quotes; a tap opens the quote.
 */
public class QuoteListFragment extends ItemListFragment<Quote> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new QuoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<Quote>> callback) {
        // A null search brings the whole section; the error is dropped, so the callback gets
        // whatever list arrives, null included.
        ContentRepository.getInstance().fetchQuotes(activity, section.getUuid(), null,
                (items, error) -> callback.onResult((List<Quote>) items));
    }

    @Override
    protected Callable<List<Quote>> search(String text) {
        // Only builds the query; it runs on whichever thread later calls the Callable, using the
        // text captured now.
        return () -> AppServices.getInstance().getDatabase().searchQuotes(section.getUuid(), text);
    }

    @Override
    protected String titleOf(Quote item) {
        return item.getContent();
    }

    @Override
    protected void open(Quote item) {
        Router.getInstance().openQuoteDetail(activity, item, section, isFavSection);
    }
}
