/*
 * Lazily created singleton that lists the gallery folder's files and turns each into a content URI
 * through FileUris.
 */
package com.google.android.greetings;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The images the user made ("your creations"), read from the app's gallery folder.
 */
public final class LocalGalleryRepository {

    private static LocalGalleryRepository instance;

    public static synchronized LocalGalleryRepository getInstance() {
        if (instance == null) {
            instance = new LocalGalleryRepository();
        }
        return instance;
    }

    /**
     * Content URIs of the folder's files, the newest first.
     */
    public ArrayList<Uri> loadFiles(Context context) {
        ArrayList<Uri> uris = new ArrayList<>();
        // The filter keeps regular files and drops subfolders.
        File[] files = AppServices.getInstance().getUtils().getGalleryDir(context).listFiles(File::isFile);
        // listFiles returns null when the folder is missing or unreadable, giving an empty list.
        if (files != null) {
            // Sorting by last-modified time in reverse puts the newest first: files stamped 300
            // and 100 come out 300, then 100.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (File file : files) {
                uris.add(FileUris.getUri(context, file));
            }
        }
        return uris;
    }
}
