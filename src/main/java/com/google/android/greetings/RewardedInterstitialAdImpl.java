package com.google.android.greetings;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/** The ads code's rewarded interstitial ad. */
public final class RewardedInterstitialAdImpl extends RewardedInterstitialAd {
}
