/*
 * Gives binder services a common entry point. The constructor registers the stub as the local
 * interface under its descriptor, and onTransact checks the descriptor of each user call before
 * passing it to dispatchTransaction, which subclasses override.
 */
package com.google.android.greetings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder stubs: a call headed by the stub's descriptor goes to dispatchTransaction, which says
 * whether it handled the call; the binder's own calls go to Binder.
 */
public abstract class BaseBinderStub extends Binder implements IInterface {
    protected BaseBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are the system's own transactions and go to Binder
        // unchanged.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the parcel is headed by a different descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The default handles nothing, so every code returns false.
        return false;
    }
}
