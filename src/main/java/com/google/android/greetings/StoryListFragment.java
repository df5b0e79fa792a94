/*
 * ItemListFragment for Story: load fetches the section's stories through ContentRepository, search
 * runs a text query on the local database, and a tap opens the story through Router.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Story;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A section's stories; a tap opens the story.
 */
public class StoryListFragment extends ItemListFragment<Story> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new StoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<Story>> callback) {
        // The third argument is null here, where the static data list passes a section type; the
        // error is dropped and only the items, cast unchecked, reach the callback.
        ContentRepository.getInstance().fetchStories(activity, section.getUuid(), null,
                (items, error) -> callback.onResult((List<Story>) items));
    }

    @Override
    protected Callable<List<Story>> search(String text) {
        // Returns a Callable that has not yet run; the database query happens only when the caller
        // executes it, so the caller chooses the thread.
        return () -> AppServices.getInstance().getDatabase().searchStories(section.getUuid(), text);
    }

    @Override
    protected String titleOf(Story item) {
        return item.getTitle();
    }

    @Override
    protected void open(Story item) {
        Router.getInstance().openStory(activity, item, section, null);
    }
}
