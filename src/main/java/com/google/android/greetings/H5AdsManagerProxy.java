/*
 * Binder client proxy for the remote IH5AdsManager interface: sendMessage writes the message into
 * a Parcel and sends transaction code 1, and release sends code 2 with no arguments.
 */
package com.google.android.greetings;

import android.os.IBinder;
import android.os.Parcel;

public final class H5AdsManagerProxy extends BaseProxy implements H5AdsManager  {

   H5AdsManagerProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.ads.internal.h5.client.IH5AdsManager");
   }

   @Override
   public final void sendMessage(String message) {
      Parcel data = this.obtainParcel();
      data.writeString(message);
      this.sendTransaction(1, data);
   }

   @Override
   public final void release() {
      this.sendTransaction(2, this.obtainParcel());
   }
}
