/*
 * Binder proxy that writes three AdCallback interfaces and a fixed int into a Parcel, runs
 * transaction code 1, and returns the strong binder read from the reply. Parcel handling comes
 * from BaseProxy.
 */
package com.google.android.greetings;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewDelegateCreatorProxy extends BaseProxy implements NativeAdViewDelegateCreator {
    NativeAdViewDelegateCreatorProxy(IBinder iBinder) {
        // The descriptor string is handed to BaseProxy together with the remote binder.
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }

    @Override
    public final IBinder newNativeAdViewDelegate(AdCallback call, AdCallback call2, AdCallback call3, int version) {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, call);
        ParcelUtil.writeStrongInterface(data, call2);
        ParcelUtil.writeStrongInterface(data, call3);
        // A fixed integer is written after the three interfaces, as the last argument of the call.
        data.writeInt(234310000);
        Parcel reply = transactAndReadReply(1, data);
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return binder;
    }
}
