/*
 * Shows each PhotoFilter constant as a readable label and applies the tapped one through the
 * editor callbacks.
 */
package com.google.android.greetings;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * The photo filters; a tap applies one to the image.
 */
public class FilterAdapter extends EditorPanelAdapter {

    public FilterAdapter(Context context, EditorCallbacks callbacks) {
        super(context, callbacks);
    }

    @Override
    protected List<String> loadLabels() {
        List<String> labels = new ArrayList<>();
        for (PhotoFilter filter : PhotoFilter.values()) {
            // Underscores become spaces and the text is lowercased with Locale.ROOT, so a constant
            // named A_B shows as "a b" whatever the device locale.
            labels.add(filter.name().replace('_', ' ').toLowerCase(java.util.Locale.ROOT));
        }
        return labels;
    }

    @Override
    protected void apply(int position) {
        // The labels were built from values() in the same order, so row position i maps back to
        // the filter labelled at row i.
        callbacks.onFilterApplied(PhotoFilter.values()[position]);
    }
}
