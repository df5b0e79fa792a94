/*
 * Stand-in for the Google Mobile Ads SDK's internal client.zzs, an ad configuration (the SDK is not
 * served here).
 */
package com.google.android.gms.ads.internal.client;

public final class zzs {
}
