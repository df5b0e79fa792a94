/*
 * Fills in ItemDetailFragment for HtmlTemplatePage. The base reads the page from
 * BUNDLE_KEY_HTMLPAGE_SELECTED. This class then replaces the plain text view with a web view of
 * the page's detail HTML, shares it as text/html, and stores like changes in the database.
 */
package com.google.android.greetings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.HtmlTemplatePage;

/**
 * One HTML page: its source shown in a web view, with like and share.
 */
public class HtmlPageDetailFragment extends ItemDetailFragment<HtmlTemplatePage> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new HtmlPageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String itemKey() {
        return "BUNDLE_KEY_HTMLPAGE_SELECTED";
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        WebUrlFragmentBinding binding = WebUrlFragmentBinding.inflate(inflater, container, false);
        // item is already set by the base's onCreateView when this runs, so textOf(item) returns
        // the page's HTML.
        binding.webView.loadData(textOf(item), "text/html; charset=UTF-8", null);
        return binding.getRoot();
    }

    @Override
    protected String textOf(HtmlTemplatePage item) {
        return item.detail;
    }

    @Override
    protected String shareType() {
        return "text/html";
    }

    @Override
    protected boolean isLiked(HtmlTemplatePage item) {
        return item.liked;
    }

    @Override
    protected void setLiked(HtmlTemplatePage item, boolean liked) {
        // Sets the flag on the page object first and then saves it, so the shown object and the
        // stored page agree.
        item.setLiked(liked);
        AppServices.getInstance().getDatabase().saveHtmlTemplatePage(item);
    }
}
