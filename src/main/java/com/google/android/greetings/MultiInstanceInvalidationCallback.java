/*
 * Defines a one-method Binder interface that sends an array of invalidated table names between
 * processes. Stub is the receiving side: it registers under DESCRIPTOR, unpacks incoming
 * transactions and calls onInvalidated. asInterface returns the local Stub when the binder lives
 * in the same process and a Proxy otherwise. The Proxy writes the interface token and the names
 * into a Parcel and sends them one-way.
 */
package com.google.android.greetings;

public interface MultiInstanceInvalidationCallback extends android.os.IInterface {

    void onInvalidated(java.lang.String[] tables) throws android.os.RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements com.google.android.greetings.MultiInstanceInvalidationCallback {
        private static final java.lang.String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

        /**
         * Equals FIRST_CALL_TRANSACTION; Proxy sends this code and onTransact dispatches on it.
         */
        static final int TRANSACTION_onInvalidated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface return this object, so
            // asInterface needs no proxy within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an androidx.room.IMultiInstanceInvalidationCallback interface,
         * generating a proxy if needed.
         */
        public static com.google.android.greetings.MultiInstanceInvalidationCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.google.android.greetings.MultiInstanceInvalidationCallback))) {
                return ((com.google.android.greetings.MultiInstanceInvalidationCallback) iin);
            }
            return new com.google.android.greetings.MultiInstanceInvalidationCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Only codes from 1 to 0xffffff are checked for the interface token;
            // INTERFACE_TRANSACTION lies above that range and carries none.
            if (code >= 1 && code <= 0xffffff) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onInvalidated: {
                    java.lang.String[] _arg0;
                    // No reply is written, since the proxy sends this call one-way with no reply
                    // parcel.
                    _arg0 = data.createStringArray();
                    this.onInvalidated(_arg0);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.google.android.greetings.MultiInstanceInvalidationCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onInvalidated(java.lang.String[] tables) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    // The token goes first because onTransact enforces it before reading the
                    // array.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(tables);
                    // FLAG_ONEWAY makes transact return without waiting for the remote
                    // onInvalidated to run.
                    mRemote.transact(TRANSACTION_onInvalidated, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the obtained Parcel is released even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }
}
