/*
 * Value key for one load, built from its model, signature, size, transformations, classes and
 * options; equality and hash both delegate to the list of those parts.
 */
package com.google.android.greetings;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Identifies one load in memory: two loads with equal parts share a cached resource. */
final class LoadKey {
    private final List<Object> parts;

    LoadKey(Object model, Key signature, int width, int height, Map transformations,
            Class resourceClass, Class transcodeClass, Options options) {
        // Width and height are boxed, and List.equals compares element by element with each part's
        // own equals, null parts included.
        this.parts = Arrays.asList(model, signature, width, height, transformations, resourceClass,
                transcodeClass, options);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LoadKey && parts.equals(((LoadKey) obj).parts);
    }

    @Override
    public int hashCode() {
        return parts.hashCode();
    }
}
