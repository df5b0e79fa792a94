/*
 * Reads and writes the app's default SharedPreferences for plain strings and for expiry flags
 * under prefixed keys. Both paths go through the application context, so they share one store.
 */
package com.google.android.greetings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored values, and the expiry flags of cached content: a key counts as expired until
 * it is marked fresh.
 */
public class Preferences {

    /**
     * The prefix keeps the flag for key x, stored as EXPIRED_x, apart from a string stored under
     * x.
     */
    private static final String EXPIRED_PREFIX = "EXPIRED_";

    private final SharedPreferences expiryFlags;

    public Preferences(Context context) {
        expiryFlags = prefs(context);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public boolean isExpired(String key) {
        // Defaults to true, so a key never marked reads as expired; after setExpired("menus",
        // false) it reads false.
        return expiryFlags.getBoolean(EXPIRED_PREFIX + key, true);
    }

    public void setExpired(String key, boolean expired) {
        // apply updates memory at once and writes to disk in the background.
        expiryFlags.edit().putBoolean(EXPIRED_PREFIX + key, expired).apply();
    }

    /**
     * Returns the stored value, or null when there is none.
     */
    public String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
