/*
 * Wraps a remote IBinder as an H5AdsManagerCreator, handing the binder and a fixed interface
 * descriptor to BaseProxy; it adds no methods.
 */
package com.google.android.greetings;

import android.os.IBinder;

/** The H5AdsManagerCreator of another process. */
final class H5AdsManagerCreatorProxy extends BaseProxy implements H5AdsManagerCreator {
    H5AdsManagerCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.h5.client.IH5AdsManagerCreator");
    }
}
