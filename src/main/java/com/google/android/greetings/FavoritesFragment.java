/*
 * Builds the favourites overview in one background job. It counts each liked kind and keeps the
 * labels of non-empty kinds in KINDS order. It then appends every static data section if any
 * static data is liked. The same mixed list drives row titles and taps: strings open the matching
 * Router list, and sections open their detail.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites overview: each kind of liked item that has any, and the static data sections;
 * a tap opens that kind's list or the section's liked data.
 */
public class FavoritesFragment extends ItemListFragment<Object> {

    /**
     * The order must match the counts array in load, because index i pairs a label with its count;
     * open also matches these exact strings.
     */
    private static final String[] KINDS = {"Images", "Quotes", "Stories", "Links", "Pages"};

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new FavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<Object>> callback) {
        TaskRunner.getInstance().execute(() -> {
            DataModule db = AppServices.getInstance().getDatabase();
            // Full lists are loaded only to be counted; for example, counts {0, 3, 0, 1, 0} keep
            // "Quotes" and "Links" only.
            int[] counts = {db.getLikedMediaFiles().size(), db.getLikedQuotes().size(), db.getLikedStories().size(),
                    db.getLikedWebUrls().size(), db.getLikedHtmlTemplatePages().size()};
            List<Object> entries = new ArrayList<>();
            for (int i = 0; i < KINDS.length; i++) {
                if (counts[i] > 0) {
                    entries.add(KINDS[i]);
                }
            }
            if (!db.getLikedStaticData().isEmpty()) {
                // All static data sections are added, not only those holding liked data, and only
                // when at least one static data item is liked.
                entries.addAll(db.getSectionsByType(SectionType.SECTION_STATIC_DATA.getId()));
            }
            return entries;
        }, callback);
    }

    @Override
    protected String titleOf(Object item) {
        // Anything that isn't a Section must be one of the KINDS strings, or the cast throws
        // ClassCastException.
        return item instanceof Section ? ((Section) item).getTitle() : (String) item;
    }

    @Override
    protected void open(Object item) {
        Router router = Router.getInstance();
        if (item instanceof Section) {
            router.openSectionDetail(activity, (Section) item);
        } else if (item.equals("Images")) {
            router.openImages(activity);
        } else if (item.equals("Quotes")) {
            router.openQuotes(activity);
        } else if (item.equals("Stories")) {
            router.openStories(activity);
        } else if (item.equals("Links")) {
            router.openLinks(activity);
        } else {
            router.openPages(activity);
        }
    }
}
