/*
 * Checks the binder plumbing of the multi-instance invalidation callback: asInterface hands back a
 * local stub as it is and wraps any other binder in a proxy. A binder that hides its local
 * interface forces the proxy path, and its onTransact forwards each call to the stub, so an
 * onInvalidated call on the proxy is marshalled through a Parcel and arrives in the stub's
 * received field.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiInstanceInvalidationCallbackTest {

    /**
     * Set by the stub whenever onInvalidated reaches it, so tests read the tables that actually
     * arrived.
     */
    private String[] received;

    private final MultiInstanceInvalidationCallback.Stub stub = new MultiInstanceInvalidationCallback.Stub() {
        @Override
        public void onInvalidated(String[] tables) {
            received = tables;
        }
    };

    @Test
    public void localBinderIsUsedDirectly() {
        assertSame(stub, MultiInstanceInvalidationCallback.Stub.asInterface(stub));
        // A null binder gives a null interface rather than a proxy.
        assertNull(MultiInstanceInvalidationCallback.Stub.asInterface(null));
    }

    @Test
    public void proxyCallReachesTheStubThroughAParcel() throws Exception {
        // A binder that hides its local interface, as a remote one does, so a Proxy is made.
        IBinder remote = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                // The proxy leaves the parcel positioned after what it wrote; rewinding to 0 lets
                // the stub read the arguments from the start.
                data.setDataPosition(0);
                return stub.transact(code, data, reply, flags);
            }
        };
        MultiInstanceInvalidationCallback proxy = MultiInstanceInvalidationCallback.Stub.asInterface(remote);
        assertNotSame(stub, proxy);
        // The proxy reports the binder it wraps, not the stub behind it.
        assertSame(remote, proxy.asBinder());

        proxy.onInvalidated(new String[] {"menus", "sections"});

        // The table names arrive in the same order after the parcel round trip.
        assertArrayEquals(new String[] {"menus", "sections"}, received);
    }
}
