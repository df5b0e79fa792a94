/*
 * Instance helpers built around one OkHttpClient and the TaskRunner: network work and background
 * file writes run on pool threads and report back on the main thread, while URL building, view
 * capture, saveToUri and cache clearing run on the caller's thread. Downloads and new image files
 * go under the app cache directory, so clearCache removes them; the gallery folder sits in
 * external app files and is left alone.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.evdenia.dtos.models.ShareActivityPayloadDto;
import com.evdenia.widget.ShareContentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * URL and file helpers: content-service URLs, downloads into the cache, image files, the app's
 * gallery folder, and the share screen.
 */
public class Utils {

    /**
     * One client serves every request, so calls share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * The context is not kept; each method takes its own.
     */
    public Utils(Context context) {
    }

    /**
     * A web address is returned as it is; a file name is resolved against the content service.
     */
    public String getFullUrl(Context context, String fileName) {
        // Null, and names starting with http, file:, / or content:, come back unchanged; a.png
        // becomes the service base URL followed by files/a.png. The test is a plain prefix, so a
        // bare name such as httpcat.png is also returned as it is.
        if (fileName == null || fileName.startsWith("http") || fileName.startsWith("file:") || fileName.startsWith("/")
                || fileName.startsWith("content:")) {
            return fileName;
        }
        return ContentService.getBaseUrl(context) + "files/" + fileName;
    }

    /**
     * Downloads into the cache; a cached copy of the expected size is used again.
     */
    public void downloadFile(Context context, Long fileSize, String url, FileLoadCallback callback) {
        // The cache file is named by the URL's last path segment, so two URLs ending in the same
        // name share one file.
        File file = new File(context.getCacheDir(), "downloads/" + Uri.parse(url).getLastPathSegment());
        TaskRunner.getInstance().execute(() -> {
            // Reuse needs a known size: with fileSize null the file is always fetched again.
            // Example: an existing 1200-byte file with fileSize 1200 is returned without a
            // request.
            if (!(file.exists() && fileSize != null && file.length() == fileSize)) {
                file.getParentFile().mkdirs();
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx response becomes an IOException so it takes the same cleanup
                        // path as a network error.
                        throw new java.io.IOException("HTTP " + response.code() + " for " + url);
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                } catch (Exception e) {
                    // The partial file is deleted so a later call cannot mistake it for a cached
                    // copy; the exception is returned, not thrown, and the result callback tells
                    // it apart by type.
                    file.delete();
                    return e;
                }
            }
            return file;
        }, result -> {
            // The Callable yields a File or an Exception; null arrives only if something outside
            // the try threw, and then onError gets a null cause.
            if (result instanceof File) {
                callback.onSuccess(result);
            } else {
                callback.onError("download failed", (Throwable) result);
            }
        });
    }

    /**
     * Loads an image from the web or the content service.
     */
    public void loadBitmap(Context context, String url, ImageLoadCallback callback) {
        TaskRunner.getInstance().execute(() -> {
            // A failed request makes TaskRunner deliver null, and decodeStream returns null for a
            // body it cannot decode; both end in onError.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                return BitmapFactory.decodeStream(response.body().byteStream());
            }
        }, bitmap -> {
            if (bitmap != null) {
                callback.onSuccess(bitmap);
            } else {
                callback.onError("image not loaded", null);
            }
        });
    }

    /**
     * The folder of the images the user made ("your creations").
     */
    public File getGalleryDir(Context context) {
        // getExternalFilesDir can return null when external storage is unavailable, and File with
        // a null parent then treats creations as a relative path.
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "creations");
        dir.mkdirs();
        return dir;
    }

    public String createImageFileName() {
        // Locale.US keeps ASCII digits whatever the device locale; names are unique only to the
        // millisecond, so two calls within one millisecond get the same name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".png";
    }

    public File createImageFile(Context context, String fileName) {
        // New images go in the cache's images folder, not the gallery, so clearCache removes them.
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /**
     * Draws the view as it is on screen into a bitmap; a view not laid out yet is an error.
     */
    public void captureView(Activity activity, View view, ImageLoadCallback<Bitmap> callback) {
        // A zero width or height means no layout pass yet, and Bitmap.createBitmap throws
        // IllegalArgumentException for such a size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            callback.onError("view not laid out", null);
            return;
        }
        // ARGB_8888 keeps transparency at 4 bytes per pixel; a 1080 by 1920 view takes about 8.3
        // million bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        callback.onSuccess(bitmap);
    }

    /**
     * Plays the sound effect (one of SoundEffectConstants) of a tap on the view.
     */
    public void playClickEffect(View view, int soundEffect) {
        view.playSoundEffect(soundEffect);
    }

    /**
     * Writes the bitmap to a new image file off the main thread; the callback gets the File, or
     * null when writing failed.
     */
    public void saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, TaskRunner.ResultCallback<File> callback) {
        // The file is named on the caller's thread; only compression and writing run in the pool.
        File file = createImageFile(context, createImageFileName());
        TaskRunner.getInstance().execute(() -> {
            try (OutputStream out = new FileOutputStream(file)) {
                // compress returning false yields null, and an I/O exception also ends as null
                // through TaskRunner; PNG ignores the quality value.
                return bitmap.compress(format, 100, out) ? file : null;
            }
        }, callback);
    }

    /**
     * Writes the bitmap to a new image file and returns a content URI for it, or null.
     */
    public Uri saveToUri(Context context, Bitmap bitmap) {
        // Runs entirely on the caller's thread, including compression.
        File file = createImageFile(context, createImageFileName());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return FileUris.getUri(context, file);
        } catch (Exception e) {
            AppServices.getInstance().getLogger().logError("Utils", "saveToUri", e);
            return null;
        }
    }

    /**
     * Opens the share screen for the payload.
     */
    public void share(Context context, ShareActivityPayloadDto payload) {
        Intent intent = new Intent(context, ShareContentActivity.class);
        intent.putExtra("PAYLOAD", payload);
        context.startActivity(intent);
    }

    /**
     * The app's package name, for support mails.
     */
    public String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Whether the app has a photo editor section, whose tutorial is then worth offering.
     */
    public boolean isPhotoEditorEnabled(Context context) {
        // True when the database holds at least one section of the photo editor type; a null list
        // counts as none.
        List sections = AppServices.getInstance().getDatabase().getSectionsByType(SectionType.SECTION_PHOTOEDITOR.getId());
        return sections != null && !sections.isEmpty();
    }

    /**
     * Deletes the downloaded and generated files in the cache; true when all are gone.
     */
    public boolean clearCache(Context context) {
        return delete(context.getCacheDir());
    }

    private static boolean delete(File file) {
        // Recursion empties each folder before deleting it, since File.delete fails on a non-empty
        // folder; the cache directory itself is kept.
        boolean deleted = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // The && skips deleting a folder whose contents could not all be deleted, and &=
                // keeps false once any deletion fails while the loop still tries the rest; one
                // file that cannot be deleted leaves the result false, yet the others still go.
                deleted &= delete(child) && child.delete();
            }
        }
        return deleted;
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        // read returns -1 only at end of stream, and only the bytes actually read are written each
        // pass.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
