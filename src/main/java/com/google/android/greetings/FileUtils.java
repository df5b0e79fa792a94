/*
 * Holds two static helpers. One picks a file name from a web address, falling back to a generated
 * image name. The other grants URI read and write access to each package with an activity that
 * resolves an intent.
 */
package com.google.android.greetings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * File names of web addresses, and read access to the app's files for the apps an intent goes
 * to.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The last path segment of the address ("https://h/a/pic.png?s=1" gives "pic.png"); a new image
     * file name when the address has none.
     */
    public static String getFileName(Context context, String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        // A null or blank segment falls back to a generated image file name from the app's utils.
        return name == null || name.trim().isEmpty() ? AppServices.getInstance().getUtils().createImageFileName() : name;
    }

    /**
     * Lets every app that can handle the intent read and write the URI.
     */
    public static void grantUriPermission(Context context, Intent intent, Uri uri) {
        // Only activities accepting the default category are queried, which matches what an
        // implicit startActivity can launch; each such package gets both read and write grants.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(info.activityInfo.packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
