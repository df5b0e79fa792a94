/*
 * Stand-in for the Google Mobile Ads SDK's internal client.zzby, the remote ad metadata listener
 * (the SDK is not served here).
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzby {
    void zze() throws RemoteException;
}
