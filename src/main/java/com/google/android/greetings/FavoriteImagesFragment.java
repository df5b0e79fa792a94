/*
 * Lists the liked media files. load queries them inside a TaskRunner job and hands the list to the
 * callback. Each row shows the title and a picture. A tap asks Router to open the file along with
 * the section found from its sectionUuid.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.MediaFile;

import java.util.List;

/**
 * The liked media files; a tap opens the file as its section shows it.
 */
public class FavoriteImagesFragment extends FavoriteListFragment<MediaFile> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new FavoriteImagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<MediaFile>> callback) {
        TaskRunner.getInstance().execute(() -> AppServices.getInstance().getDatabase().getLikedMediaFiles(), callback);
    }

    @Override
    protected String titleOf(MediaFile item) {
        return item.getTitle();
    }

    @Override
    protected String pictureOf(MediaFile item) {
        // Prefers the thumbnail address; the full file address is used only when the thumbnail is
        // null.
        return item.getThumbUrl() != null ? item.getThumbUrl() : item.getUrl();
    }
    @Override
    protected void open(MediaFile item) {
        Router.getInstance().openMediaFile(activity, item, sectionOf(item.sectionUuid), true, null);
    }
}
