/*
 * Three untyped getters; callers must cast the ad and both listeners themselves.
 */
package com.google.android.greetings;

/** A rewarded ad component: its ad and the listeners that take the ad's and the adapter's events. */
public interface RewardedAdComponent {
    Object getEventListener();

    Object getAdapterListener();

    Object getAd();
}
