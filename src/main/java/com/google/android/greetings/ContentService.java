/*
 * Works out the service address: a saved preference wins, and the string resource is used only
 * when that key is absent.
 */
package com.google.android.greetings;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Where the content service is: the "content_service_url" setting, else the built-in default.
 */
public final class ContentService {
    private ContentService() {
    }

    /**
     * An empty saved string is still returned; only a missing key falls back.
     */
    public static String getBaseUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("content_service_url", context.getString(R.string.content_service_url));
    }
}
