/*
 * Client side of the binder calls. obtainParcel starts a parcel headed by the descriptor, the
 * subclass writes the arguments, and then transactAndReadReply or sendTransaction sends the parcel
 * and recycles it.
 */
package com.google.android.greetings;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder proxies: each call is a parcel headed by the interface descriptor, sent as a
 * transaction; a remote failure comes out as a RuntimeException.
 */
public abstract class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The token has to come first, so the stub's enforceInterface accepts the call.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply, whose exception header has been read; the caller recycles it. */
    protected final Parcel transactAndReadReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags of 0 make a two-way call that blocks until the reply arrives.
            remote.transact(code, data, reply, 0);
            // Throws here the exception the remote side wrote into the reply, if there is one.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            // The outgoing parcel is recycled on success and on failure alike, so callers must not
            // touch it after sending.
            data.recycle();
        }
    }

    /** Sends a call that returns nothing. */
    protected final void sendTransaction(int code, Parcel data) {
        // The reply of a call that returns nothing is recycled at once.
        transactAndReadReply(code, data).recycle();
    }
}
