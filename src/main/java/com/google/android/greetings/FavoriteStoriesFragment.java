/*
 * Lists the liked stories. They are loaded from the database inside a TaskRunner job and shown by
 * title. A tap asks Router to open the story with the section found from its sectionUuid.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Story;

import java.util.List;

/**
 * The liked stories; a tap opens the story.
 */
public class FavoriteStoriesFragment extends FavoriteListFragment<Story> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new FavoriteStoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<Story>> callback) {
        TaskRunner.getInstance().execute(() -> AppServices.getInstance().getDatabase().getLikedStories(), callback);
    }

    @Override
    protected String titleOf(Story item) {
        return item.getTitle();
    }

    @Override
    protected void open(Story item) {
        Router.getInstance().openStory(activity, item, sectionOf(item.sectionUuid), null);
    }
}
