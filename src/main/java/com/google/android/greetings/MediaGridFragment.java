/*
 * Supplies the item hooks for a two-column picture grid of a section's media files. Load goes
 * through MediaListPresenter and the content repository, search queries the device database
 * directly, and a tap is handed to the presenter to route. The presenter made in load is the one
 * open uses later, so load must run before any tap.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.MediaFile;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The media files of an image-gallery section as a grid of pictures, in the section's order; a tap
 * opens the file as its section shows it (a gallery at the file's position).
 */
public class MediaGridFragment extends ItemListFragment<MediaFile> {

    private MediaListPresenter presenter;

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new MediaGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<MediaFile>> callback) {
        // The view callback does not use the search flag and forwards the sorted list to the base
        // callback.
        presenter = new MediaListPresenter(activity, (items, isSearchResult) -> {
            if (items != null) {
                // Sorts in place by MediaFile's natural order; a null list is passed on unsorted.
                Collections.sort(items);
            }
            callback.onResult(items);
        }, isFavSection);
        presenter.fetchMedia(section.getUuid());
    }

    @Override
    protected Callable<List<MediaFile>> search(String text) {
        // Returned for the base class to run; unlike load, it reads the local database alone.
        return () -> AppServices.getInstance().getDatabase().searchMediaFiles(section.getUuid(), text);
    }

    @Override
    protected String titleOf(MediaFile item) {
        return item.getTitle();
    }

    @Override
    protected String pictureOf(MediaFile item) {
        // Falls back to the full URL when there is no thumbnail.
        return item.getThumbUrl() != null ? item.getThumbUrl() : item.getUrl();
    }

    @Override
    protected int columns() {
        return 2;
    }

    @Override
    protected void open(MediaFile item) {
        // No view is passed; routing uses the section, the item and the favorite flag.
        presenter.onMediaClick(null, section, item);
    }
}
