/*
 * Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd (the SDK is not served here).
 */
package com.google.android.gms.ads.rewardedinterstitial;

/**
 * Unlike the SDK's class, this stub has no load or show methods.
 */
public abstract class RewardedInterstitialAd {
}
