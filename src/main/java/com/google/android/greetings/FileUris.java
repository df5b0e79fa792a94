/*
 * Turns app files into shareable content URIs through FileProvider, and reports an unshareable
 * file as null after logging it.
 */
package com.google.android.greetings;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content URIs for the app's files, through the app's FileProvider.
 */
public final class FileUris {

    private FileUris() {
    }

    /**
     * Returns the file's content URI, or null when the file lies outside the shared folders.
     */
    public static Uri getUri(Context context, File file) {
        try {
            // The authority is the package name plus ".fileprovider", which has to equal the
            // authority the app's manifest declares for its FileProvider.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; that is logged and becomes null, so callers must check the result.
            AppServices.getInstance().getLogger().logError("FileUris", "not shareable: " + file, e);
            return null;
        }
    }
}
