/*
 * Binder interface to a remote ad service: fetch metadata or ad info for a request, initialize a
 * slot with a callback, and query readiness. Every call can throw RemoteException.
 */
package com.google.android.greetings;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteAdService extends IInterface {
    AdResponse fetchMetadata(AdRequest request) throws RemoteException;

    boolean initialize(AdSlotRequest slotRequest, AdCallback callback) throws RemoteException;

    AdResponse getAdsInfo(AdRequest request) throws RemoteException;

    boolean isReady() throws RemoteException;
}
