/*
 * Connects a media list screen to data and navigation. fetchMedia asks the content repository for
 * a section's items, and search runs a database query through TaskRunner. Both report to the
 * MediaListView with a flag that marks search results, and onMediaClick hands a tapped file to the
 * Router.
 */
package com.google.android.greetings;

import android.view.View;

import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;

import java.util.List;

/**
 * Loads and searches a section's media files for a list screen, and opens a tapped one.
 */
public class MediaListPresenter {

    private final BaseActivity activity;
    private final MediaListView view;
    private final boolean isFavSection;

    public MediaListPresenter(BaseActivity activity, MediaListView view, boolean isFavSection) {
        this.activity = activity;
        this.view = view;
        this.isFavSection = isFavSection;
    }

    public void fetchMedia(String sectionUuid) {
        // Passes no search text; only the items reach the view, cast to MediaFile and flagged as
        // not a search.
        ContentRepository.getInstance().fetchSectionItems(activity, sectionUuid, null,
                (items, error) -> view.showItems((List<MediaFile>) items, false));
    }

    public void search(String sectionUuid, String query) {
        TaskRunner.getInstance().execute(() -> AppServices.getInstance().getDatabase().searchMediaFiles(sectionUuid, query),
                items -> view.showItems(items, true));
    }

    public void onMediaClick(View v, Section section, MediaFile item) {
        // The tapped view is not passed on; the router gets the activity, item, section and
        // favorite flag.
        Router.getInstance().openMediaFile(activity, item, section, isFavSection, null);
    }
}
