/*
 * Stand-in for the Google Mobile Ads SDK's internal util.zze, its log (the SDK is not served here):
 * writes to the Android log.
 */
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    public static void zza(String message) {
        Log.d("Ads", message);
    }

    public static void zzb(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
