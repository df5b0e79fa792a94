/*
 * Quote-specific pieces for ItemDetailFragment: the bundle key for the quote, its content as the
 * shown text, and the like flag read from and written to the Quote.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Quote;

/**
 * One quote, under its section's title, with like and share.
 */
public class QuoteDetailFragment extends ItemDetailFragment<Quote> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new QuoteDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String itemKey() {
        return "BUNDLE_KEY_QUOTE";
    }

    @Override
    protected String textOf(Quote item) {
        return item.getContent();
    }

    @Override
    protected boolean isLiked(Quote item) {
        return item.liked;
    }

    @Override
    protected void setLiked(Quote item, boolean liked) {
        // The new like state is saved to the local database right after it is set, so it outlasts
        // the fragment.
        item.setLiked(liked);
        AppServices.getInstance().getDatabase().saveQuote(item);
    }
}
