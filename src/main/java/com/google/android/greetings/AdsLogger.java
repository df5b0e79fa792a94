/*
 * Static helpers that write to the Android log under the tag Ads. Only logError is public; the
 * others serve this package.
 */
package com.google.android.greetings;

import android.util.Log;

/** Log of the ads code. */
public final class AdsLogger {
    private static final String TAG = "Ads";

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    static void logException(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    private AdsLogger() {
    }
}
