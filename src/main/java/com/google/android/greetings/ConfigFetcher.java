/*
 * Runs the lookup on TaskRunner and reports back through FetchCallback.
 */
package com.google.android.greetings;

import android.content.Context;
import android.net.Uri;

/**
 * Fetches remote config values by key from the content service.
 */
public class ConfigFetcher {

    private final Context context;
    private final RemoteDataSource remote = new RemoteDataSource();

    public ConfigFetcher(Context context) {
        this.context = context;
    }

    /**
     * The callback hears onStart at once, then onResult on the main thread: ok only when the
     * service answered with a value.
     */
    public void fetch(String key, FetchCallback callback) {
        // onStart runs on the caller's thread before any work begins.
        callback.onStart();
        // The URL is only passed back to the callback; the lookup itself goes through
        // RemoteDataSource with the key.
        String url = ContentService.getBaseUrl(context) + "config?key=" + Uri.encode(key);
        // A null value is reported as not ok, with a null value.
        TaskRunner.getInstance().execute(() -> remote.<String>fetch(String.class, "config", "key", key),
                value -> callback.onResult(value != null, value, url, null));
    }
}
