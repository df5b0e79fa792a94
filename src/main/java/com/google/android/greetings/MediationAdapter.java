/*
 * Declares the binder-style calls made on another ad network's adapter: prepare with options, and
 * load a rewarded or rewarded-interstitial ad from a bid response and server parameters, reporting
 * through an RtbLoadListener and an AdapterProxy, each call able to throw RemoteException.
 */
package com.google.android.greetings;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A mediation adapter of another ad network, loading ads from a bid response. */
public interface MediationAdapter {
    void prepare(Object options) throws RemoteException;

    void loadRewarded(String bidResponse, String serverParameters, AdRequest request, IObjectWrapper context, RtbLoadListener listener, AdapterProxy callback) throws RemoteException;

    void loadRewardedInterstitial(String bidResponse, String serverParameters, AdRequest request, IObjectWrapper context, RtbLoadListener listener, AdapterProxy callback) throws RemoteException;
}
