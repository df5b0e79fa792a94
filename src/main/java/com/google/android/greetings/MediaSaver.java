/*
 * Writes a bitmap as PNG on a TaskRunner worker and reports the image's URI to a callback, while
 * notifyGallery separately broadcasts a scan request for a URI. One shared instance is created
 * lazily through getInstance.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves the user's images into the app's gallery ("your creations") and tells the system about
 * them.
 */
public final class MediaSaver {

    private static MediaSaver instance;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized MediaSaver getInstance() {
        if (instance == null) {
            instance = new MediaSaver();
        }
        return instance;
    }

    /**
     * Writes the bitmap as a PNG, off the main thread: over the image at previousUri when there is
     * one, else into the gallery folder under the file name. The callback gets the image's content
     * URI, or null when writing failed.
     */
    public void saveToGallery(Activity activity, String fileName, Bitmap bitmap, Uri previousUri, TaskRunner.ResultCallback<Uri> callback) {
        // The target file is built from the gallery directory and the file name even when
        // previousUri is set, in which case that file is not written.
        File file = new File(AppServices.getInstance().getUtils().getGalleryDir(activity), fileName);
        TaskRunner.getInstance().execute(() -> {
            // Mode "wt" truncates the old content first, so a smaller new image leaves no old
            // bytes behind; try-with-resources closes the stream before the URI is returned.
            try (OutputStream out = previousUri != null ? activity.getContentResolver().openOutputStream(previousUri, "wt")
                    : new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // An overwrite keeps the old URI unchanged; a new file gets its URI from FileUris.
            return previousUri != null ? previousUri : FileUris.getUri(activity, file);
        }, callback);
    }

    /**
     * Asks the media scanner to pick up the image, so other gallery apps show it.
     */
    public void notifyGallery(Activity activity, Uri uri) {
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
