/*
 * Stand-in for the Google Mobile Ads SDK's AdFormat (the SDK is not served here).
 */
package com.google.android.gms.ads;

public enum AdFormat {
    /**
     * Only REWARDED here; the SDK's enum also has BANNER, INTERSTITIAL and NATIVE.
     */
    REWARDED
}
