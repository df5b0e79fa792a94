/*
 * Holds a listener field that may be null; the static listenerOf reads it from a given wrapper and
 * throws NullPointerException if the wrapper itself is null.
 */
package com.google.android.greetings;

import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;

/** A rewarded ad with the app's optional metadata listener. */
final class RewardedAdWrapper {
    OnAdMetadataChangedListener listener;

    static OnAdMetadataChangedListener listenerOf(RewardedAdWrapper wrapper) {
        return wrapper.listener;
    }
}
