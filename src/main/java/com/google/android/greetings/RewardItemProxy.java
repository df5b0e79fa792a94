/*
 * Client side of the binder call: each getter obtains a request Parcel, sends it with its
 * transaction code through BaseProxy, reads one value from the reply and recycles the reply. The
 * codes must match the remote side's numbering, or the values come back mismatched.
 */
package com.google.android.greetings;

import android.os.IBinder;
import android.os.Parcel;

/** The RewardItemInterface of another process: call 1 gives the type, call 2 the amount. */
final class RewardItemProxy extends BaseProxy implements RewardItemInterface {
    RewardItemProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    @Override
    public int getAmount() {
        Parcel reply = transactAndReadReply(2, obtainParcel());
        int amount = reply.readInt();
        reply.recycle();
        return amount;
    }

    @Override
    public String getType() {
        Parcel reply = transactAndReadReply(1, obtainParcel());
        String type = reply.readString();
        reply.recycle();
        return type;
    }
}
