/*
 * Lists the liked web links. The database query runs inside a TaskRunner job, not on the calling
 * thread, and its result goes to the callback. Rows show link titles, and a tap hands the link and
 * the section looked up from its sectionUuid to Router.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.WebUrl;

import java.util.List;

/**
 * The liked web links; a tap opens the link as its type says.
 */
public class FavoriteLinksFragment extends FavoriteListFragment<WebUrl> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new FavoriteLinksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<WebUrl>> callback) {
        TaskRunner.getInstance().execute(() -> AppServices.getInstance().getDatabase().getLikedWebUrls(), callback);
    }

    @Override
    protected String titleOf(WebUrl item) {
        return item.getTitle();
    }

    @Override
    protected void open(WebUrl item) {
        Router.getInstance().openWebUrl(activity, item, sectionOf(item.sectionUuid), true, null);
    }
}
