/*
 * Lists the liked HTML template pages. load runs the database query inside a TaskRunner job and
 * passes the result to the callback. Rows show page titles, and a tap asks Router to open the page
 * with the section found from its sectionUuid.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.HtmlTemplatePage;

import java.util.List;

/**
 * The liked pages; a tap opens the page.
 */
public class FavoritePagesFragment extends FavoriteListFragment<HtmlTemplatePage> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new FavoritePagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<HtmlTemplatePage>> callback) {
        TaskRunner.getInstance().execute(() -> AppServices.getInstance().getDatabase().getLikedHtmlTemplatePages(), callback);
    }

    @Override
    protected String titleOf(HtmlTemplatePage item) {
        return item.getTitle();
    }

    @Override
    protected void open(HtmlTemplatePage item) {
        Router.getInstance().openHtmlPage(activity, item, sectionOf(item.sectionUuid), true);
    }
}
