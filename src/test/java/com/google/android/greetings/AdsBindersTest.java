/*
 * Robolectric tests for the hand-written Binder stubs and proxies used with the ads client
 * interfaces, plus a few parcelables, the Status result factory and DataStoreProvider. remote
 * builds a fake far end that checks the interface descriptor, writes a clean reply header and
 * passes the call code and parcels to a CallHandler. Each test can then record exactly what a
 * proxy wrote and in which order.
 */
package com.google.android.greetings;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsBindersTest {

    /** A remote side that checks the descriptor and hands each call to the handler. */
    private static Binder remote(String descriptor, CallHandler handler) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface fails unless the proxy wrote this exact descriptor first, so
                // passing it proves the proxy's token is right.
                data.enforceInterface(descriptor);
                // The no-exception header is written before any result, so a proxy that reads the
                // exception status first can then read the values that follow.
                reply.writeNoException();
                handler.handle(code, data, reply);
                return true;
            }
        };
    }

    private interface CallHandler {
        void handle(int code, Parcel data, Parcel reply);
    }

    @Test
    public void rewardItemRoundTripsThroughItsStubAndProxy() throws Exception {
        RewardItemStub stub = new RewardItemStub() {
            @Override
            public int getAmount() {
                return 5;
            }

            @Override
            public String getType() {
                return "coins";
            }
        };
        // asInterface returns null for null and returns a stub unchanged, because it is local. An
        // unrelated Binder has no local interface, so it is wrapped in a proxy.
        assertNull(RewardItemStub.asInterface(null));
        assertSame(stub, RewardItemStub.asInterface(stub));
        assertTrue(RewardItemStub.asInterface(new Binder()) instanceof RewardItemProxy);

        // A proxy built over the stub itself sends each call through transact into the stub's
        // onTransact, exercising both halves.
        RewardItemInterface proxy = new RewardItemProxy(stub);
        assertEquals(5, proxy.getAmount());
        assertEquals("coins", proxy.getType());
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        data.setDataPosition(0);
        // The token is written and the parcel rewound so the descriptor check passes; code 3 is
        // then unknown to the stub, which returns false.
        assertFalse(stub.onTransact(3, data, Parcel.obtain(), 0));
    }

    @Test
    public void h5ManagerCallsGoOutAsTransactionsOneAndTwo() {
        List<String> calls = new ArrayList<>();
        H5AdsManagerProxy proxy = new H5AdsManagerProxy(remote("com.google.android.gms.ads.internal.h5.client.IH5AdsManager",
                (code, data, reply) -> calls.add(code == 1 ? code + " " + data.readString() : String.valueOf(code))));
        proxy.sendMessage("hello");
        proxy.release();
        assertEquals(asList("1 hello", "2"), calls);

        Binder local = new Binder();
        H5AdsManagerCreator creator = () -> local;
        // attachInterface makes the binder report the creator for this descriptor, so asInterface
        // hands back the same object with no proxy.
        local.attachInterface(creator, "com.google.android.gms.ads.internal.h5.client.IH5AdsManagerCreator");
        assertNull(H5AdsManagerCreatorStub.asInterface(null));
        assertSame(creator, H5AdsManagerCreatorStub.asInterface(local));
        assertTrue(H5AdsManagerCreatorStub.asInterface(new Binder()) instanceof H5AdsManagerCreatorProxy);
    }

    @Test
    public void nativeAdViewDelegateIsAskedWithThreeCallbacksAndTheVersion() {
        IBinder delegate = new Binder();
        IBinder callbackBinder = new Binder();
        List<Object> received = new ArrayList<>();
        NativeAdViewDelegateCreatorProxy proxy = new NativeAdViewDelegateCreatorProxy(remote(
                "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", (code, data, reply) -> {
                    // Arguments are read in the order the proxy must write them: three strong
                    // binders, then one int.
                    received.addAll(asList(code, data.readStrongBinder(), data.readStrongBinder(), data.readStrongBinder(), data.readInt()));
                    reply.writeStrongBinder(delegate);
                }));
        AdCallback callback = () -> callbackBinder;
        assertSame(delegate, proxy.newNativeAdViewDelegate(callback, null, callback, 0));
        // The null second callback arrives as a null binder, and the int received is 234310000
        // although 0 was passed in.
        assertEquals(asList(1, callbackBinder, null, callbackBinder, 234310000), received);
    }

    @Test
    public void parcelablesRoundTripAndStatusPicksTheResultType() {
        Parcel parcel = Parcel.obtain();
        new ParcelableStringPair("name", "value").writeToParcel(parcel, 0);
        new ParcelEntry("entry").writeToParcel(parcel, 0);
        // Both objects are written one after another into a single parcel and then read back in
        // the same order after rewinding to 0.
        parcel.setDataPosition(0);
        ParcelableStringPair pair = ParcelableStringPair.CREATOR.createFromParcel(parcel);
        // The pair is expected to come back with version 1 along with its name and value.
        assertEquals(1, pair.version);
        assertEquals("name", pair.name);
        assertEquals("value", pair.value);
        assertEquals("entry", ((ParcelEntry) ParcelEntry.CREATOR.createFromParcel(parcel)).value);
        // newArray must create a typed ParcelEntry array, not an Object array.
        assertEquals(ParcelEntry[].class, ParcelEntry.CREATOR.newArray(2).getClass());

        // RESULT_SUCCESS maps to SuccessStatusResult, while status code 8 gets the plain
        // StatusResult class.
        assertTrue(StatusResultFactory.fromStatus(Status.RESULT_SUCCESS) instanceof SuccessStatusResult);
        assertEquals(StatusResult.class, StatusResultFactory.fromStatus(new Status(8)).getClass());
    }

    @Test
    public void dataStoreProviderHandsOnTheModulesStoreAndRefusesNone() {
        DataStore store = new DataStore() {};
        // The provider returns exactly the store its supplier gives. A supplier returning null
        // must make get throw NullPointerException; if nothing is thrown, the AssertionError fails
        // the test.
        assertSame(store, new DataStoreProvider(() -> store).get());
        try {
            new DataStoreProvider(() -> null).get();
            throw new AssertionError("a null store must fail");
        } catch (NullPointerException expected) {
            // the module gave no store
        }
    }
}
