/*
 * Stand-in for the binder stub of the ads SDK's remote clearcut logger module (Google Play services
 * is not here): only a logger living in this process is taken, as no remote one is ever loaded.
 */
package com.google.android.greetings;

import android.os.IBinder;

final class ClearcutLoggerStub {
    /**
     * Other binders give null, not an AIDL proxy.
     */
    static RemoteClearcutLogger asInterface(IBinder binder) {
        return binder instanceof RemoteClearcutLogger ? (RemoteClearcutLogger) binder : null;
    }

    private ClearcutLoggerStub() {
    }
}
