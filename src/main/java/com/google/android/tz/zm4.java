package com.google.android.tz;

import android.util.Log;

/** Log of the ads code. */
public final class zm4 {
    private zm4() {}

    /** Logs an error. */
    public static void zzg(String message) {
        Log.e("Ads", message);
    }
}
