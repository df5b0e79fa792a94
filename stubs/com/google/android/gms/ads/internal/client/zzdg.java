/*
 * Stand-in for the Google Mobile Ads SDK's internal client.zzdg, a remote listener that takes an ad
 * configuration (the SDK is not served here).
 */
package com.google.android.gms.ads.internal.client;

public interface zzdg {
    void zze(zzs config);
}
