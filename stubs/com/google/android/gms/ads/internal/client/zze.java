/*
 * Stand-in for the Google Mobile Ads SDK's internal client.zze, a load error as the SDK passes it
 * (the SDK is not served here).
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.LoadAdError;

public final class zze {
    private final int code;
    private final String message;

    public zze(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public LoadAdError zzb() {
        return new LoadAdError(code, message);
    }
}
