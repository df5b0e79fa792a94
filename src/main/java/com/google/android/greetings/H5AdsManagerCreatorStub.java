/*
 * Abstract binder stub for H5AdsManagerCreator, reached through asInterface, which looks up a
 * local implementation under a fixed descriptor and otherwise wraps the binder in
 * H5AdsManagerCreatorProxy.
 */
package com.google.android.greetings;

import android.os.IBinder;
import android.os.IInterface;

public abstract class H5AdsManagerCreatorStub extends BaseBinderStub implements H5AdsManagerCreator {

    public static H5AdsManagerCreator asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // A binder in the same process returns the local object directly; a remote binder is
        // wrapped in a proxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsManagerCreator");
        if (localInterface instanceof H5AdsManagerCreator) {
            return (H5AdsManagerCreator) localInterface;
        }
        return new H5AdsManagerCreatorProxy(binder);
    }

    protected H5AdsManagerCreatorStub() {
        super(null);
    }
}
