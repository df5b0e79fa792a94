/*
 * A small builder. setSource records the image URI, and start launches CutOutActivity with it
 * through a launcher the caller registered. getResultUri takes the returned URI from the result
 * intent. Call setSource before start, or the intent carries no data.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Starts the cut-out screen for an image and reads the image it returns.
 */
public final class CutOutHelper {

    private Uri source;

    private CutOutHelper() {
    }

    public static CutOutHelper builder() {
        return new CutOutHelper();
    }

    public CutOutHelper setSource(Uri source) {
        this.source = source;
        return this;
    }

    /**
     * The result reaches the launcher's callback.
     */
    public void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
        // The activity serves only as the intent's context; the read grant passes the caller's
        // access to the URI on to CutOutActivity.
        launcher.launch(new Intent(activity, CutOutActivity.class).setData(source)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * The cut-out image of a result, or null when there is none.
     */
    public static Uri getResultUri(Intent data) {
        return data == null ? null : data.getData();
    }
}
