/*
 * Stand-in for the Google Mobile Ads SDK's internal util.zzad, which reads a Bundle of stored values
 * for a key (the SDK is not served here): nothing is stored, so the Bundle is empty.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.os.Bundle;

public final class zzad {
    public static Bundle zzb(Context context, String key) {
        return new Bundle();
    }
}
