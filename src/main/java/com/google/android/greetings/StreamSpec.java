/*
 * Holds a single Uri in a public final field, set once at construction.
 */
package com.google.android.greetings;

import android.net.Uri;

/** Where a data source reads from. */
public final class StreamSpec {
    public final Uri uri;

    public StreamSpec(Uri uri) {
        this.uri = uri;
    }
}
