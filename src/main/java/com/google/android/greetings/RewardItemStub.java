/*
 * Binder stub for a reward item. Subclasses supply getType and getAmount, and incoming
 * transactions are answered by writing those values into the reply parcel. asInterface turns an
 * IBinder into a RewardItemInterface, preferring an object in the same process over a proxy.
 */
package com.google.android.greetings;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardItemStub extends BaseBinderStub implements RewardItemInterface {
    public RewardItemStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    public static RewardItemInterface asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        // queryLocalInterface returns the object only when the binder lives in this process.
        // Otherwise calls go through RewardItemProxy.
        return localInterface instanceof RewardItemInterface ? (RewardItemInterface) localInterface : new RewardItemProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 replies with the string from getType and code 2 with the int from getAmount. Any other code
        // returns false, meaning the call was not handled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int amount = getAmount();
            // writeNoException comes before the payload so the caller reads the exception header
            // first.
            reply.writeNoException();
            reply.writeInt(amount);
            return true;
        }
        String type = getType();
        reply.writeNoException();
        reply.writeString(type);
        return true;
    }
}
