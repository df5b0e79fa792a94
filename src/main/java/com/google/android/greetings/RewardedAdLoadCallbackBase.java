/*
 * Subclasses must implement all three outcomes: failure by int code, failure carrying a zze, or a
 * successful load.
 */
package com.google.android.greetings;

import com.google.android.gms.ads.internal.client.zze;

/** Told of the outcome of a rewarded ad load: an error code, an error, or success. */
public abstract class RewardedAdLoadCallbackBase {
    public abstract void onRewardedAdFailedToLoad(int code);

    public abstract void onRewardedAdFailedToLoadWithError(zze error);

    public abstract void onRewardedAdLoaded();
}
