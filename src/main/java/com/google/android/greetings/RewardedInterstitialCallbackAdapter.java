/*
 * Adapts rewarded-ad load events to a RewardedInterstitialAdLoadCallback. A load reports the held
 * ad, and a failure with an error object reports the result of zzb(). Either event is dropped when
 * the callback is null.
 */
package com.google.android.greetings;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialCallbackAdapter extends RewardedAdLoadCallbackBase {
    private final RewardedInterstitialAdLoadCallback callback;
    private final RewardedInterstitialAdImpl rewardedInterstitialAd;

    public RewardedInterstitialCallbackAdapter(RewardedInterstitialAdLoadCallback callback, RewardedInterstitialAdImpl rewardedInterstitialAd) {
        this.callback = callback;
        this.rewardedInterstitialAd = rewardedInterstitialAd;
    }

    @Override
    public final void onRewardedAdFailedToLoad(int code) {
    }

    @Override
    public final void onRewardedAdFailedToLoadWithError(zze error) {
        AdLoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onAdFailedToLoad(error.zzb());
        }
    }

    @Override
    public final void onRewardedAdLoaded() {
        AdLoadCallback loadCallback;
        RewardedInterstitialAdImpl ad = this.rewardedInterstitialAd;
        // Success is reported only when both the ad and the callback are non-null.
        if (ad == null || (loadCallback = this.callback) == null) {
            return;
        }
        loadCallback.onAdLoaded(ad);
    }
}
