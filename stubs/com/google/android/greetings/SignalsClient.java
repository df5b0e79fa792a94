/*
 * Stand-in for the Google Play services client of the remote ads signals service, which is not
 * here: a connection attempt always fails (reported on the client's looper), and there is no
 * service to call.
 */
package com.google.android.greetings;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

class SignalsClient {
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    interface ConnectionFailedListener {
        void onConnectionFailed();
    }

    /** The remote signals service. */
    interface SignalsService {
        void fetchSignals(SignalsRequest request, SignalsCallback callback) throws RemoteException;
    }

    private final Handler handler;
    private final ConnectionFailedListener failedListener;

    /**
     * The connection callbacks are dropped, so onConnected is never called.
     */
    SignalsClient(Context context, Looper looper, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        this.handler = new Handler(looper);
        this.failedListener = failedListener;
    }

    void checkAvailabilityAndConnect() {
        handler.post(failedListener::onConnectionFailed);
    }

    SignalsService getService() throws RemoteException {
        throw new DeadObjectException();
    }

    void disconnect() {
    }
}
