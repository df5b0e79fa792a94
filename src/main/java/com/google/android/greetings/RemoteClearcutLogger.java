/*
 * Single-call interface: initialize takes a wrapped context and a log source, and may throw
 * RemoteException.
 */
package com.google.android.greetings;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The clearcut logger of a remote module. */
interface RemoteClearcutLogger {
    void initialize(IObjectWrapper context, String logSource) throws RemoteException;
}
