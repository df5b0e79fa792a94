/*
 * The factory keeps the size, border setting and URI list it was given. Each create call builds a
 * new CollageView for the chosen layout and fills its panes from the list.
 */
package com.google.android.greetings;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import java.util.List;

/**
 * Builds collage views of a given size, each pane showing the image of its index in the shared
 * list of URIs, so that images stay when the layout changes.
 */
public class CollageLayoutFactory {

    /**
     * The collage layouts; each pane is {left, top, right, bottom} as fractions of the collage.
     */
    public enum CollageLayout {
        /**
         * For example, TWO_IMAGE_1 splits the collage into left and right halves, with pane 0
         * covering x from 0 to 0.5 at full height.
         */
        TWO_IMAGE_1(new float[][]{{0, 0, .5f, 1}, {.5f, 0, 1, 1}}),
        TWO_IMAGE_2(new float[][]{{0, 0, 1, .5f}, {0, .5f, 1, 1}}),
        THREE_IMAGE_1(new float[][]{{0, 0, 1, 1 / 3f}, {0, 1 / 3f, 1, 2 / 3f}, {0, 2 / 3f, 1, 1}}),
        THREE_IMAGE_2(new float[][]{{0, 0, .5f, 1}, {.5f, 0, 1, .5f}, {.5f, .5f, 1, 1}}),
        FOUR_IMAGE_1(new float[][]{{0, 0, .5f, .5f}, {.5f, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}});

        final float[][] panes;

        CollageLayout(float[][] panes) {
            this.panes = panes;
        }
    }

    private final Context context;
    private final int width;
    private final int height;
    private final boolean borderEnabled;
    private final List<Uri> uris;

    public CollageLayoutFactory(Context context, AttributeSet attrs, int width, int height, boolean borderEnabled, List<Uri> uris) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.borderEnabled = borderEnabled;
        // The list is kept by reference, so changes made to it later are seen by the next create
        // call.
        this.uris = uris;
    }

    public CollageView create(CollageLayout layout) {
        CollageView view = new CollageView(context, layout.panes, width, height);
        view.setBorderEnabled(borderEnabled);
        // Stops at whichever is shorter, the panes or the URIs, and null entries leave their pane
        // empty. A four-pane layout given two URIs fills only panes 0 and 1.
        for (int i = 0; i < layout.panes.length && i < uris.size(); i++) {
            if (uris.get(i) != null) {
                view.setImage(i, uris.get(i));
            }
        }
        return view;
    }
}
