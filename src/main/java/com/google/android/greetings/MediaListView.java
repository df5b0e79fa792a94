/*
 * Declares how a screen receives media files to show, with a flag that tells search results apart
 * from a plain listing.
 */
package com.google.android.greetings;

import com.evdenia.dtos.entity.MediaFile;

import java.util.List;

/**
 * A screen that lists a section's media files.
 */
public interface MediaListView {
    void showItems(List<MediaFile> items, boolean isSearchResult);
}
