/*
 * ItemDetailFragment for Story: bundle key BUNDLE_KEY_STORY, text from the content field, and the
 * liked state kept on the story object itself.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Story;

/**
 * One story: its title and text, with like and share.
 */
public class StoryDetailFragment extends ItemDetailFragment<Story> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new StoryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String itemKey() {
        return "BUNDLE_KEY_STORY";
    }

    @Override
    protected String textOf(Story item) {
        return item.content;
    }

    @Override
    protected boolean isLiked(Story item) {
        return item.liked;
    }

    @Override
    protected void setLiked(Story item, boolean liked) {
        // The flag is set before saving so the stored row carries the new value; the story is
        // saved whether liked or not, unlike static data, which is removed when unliked.
        item.setLiked(liked);
        AppServices.getInstance().getDatabase().saveStory(item);
    }
}
