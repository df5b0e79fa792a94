/*
 * Stand-in for the Google Mobile Ads SDK's internal zzt, its registry of shared services (the SDK is
 * not served here): zzt() gives the looper of the ads' remote clients (here the main one), zzo() the
 * error reporter (here the log), zzB() the clock (SystemClock.elapsedRealtime in b()).
 */
package com.google.android.gms.ads.internal;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public final class zzt {
    private static final zzt SERVICES = new zzt();

    public static zzt zzt() {
        return SERVICES;
    }

    public static zzt zzo() {
        return SERVICES;
    }

    public static zzt zzB() {
        return SERVICES;
    }

    public Looper zzb() {
        return Looper.getMainLooper();
    }

    public void w(Throwable error, String where) {
        Log.w("Ads", where, error);
    }

    public long b() {
        return SystemClock.elapsedRealtime();
    }
}
