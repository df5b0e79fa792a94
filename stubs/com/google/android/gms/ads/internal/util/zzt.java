/*
 * Stand-in for the Google Mobile Ads SDK's internal util.zzt, which holds the main-thread handler
 * (the SDK is not served here).
 */
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public final class zzt {
    public static final Handler zza = new Handler(Looper.getMainLooper());
}
