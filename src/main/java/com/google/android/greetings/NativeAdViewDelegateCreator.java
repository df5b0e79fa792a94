/*
 * Declares a binder interface that turns three AdCallback objects and a version number into an
 * IBinder delegate.
 */
package com.google.android.greetings;

import android.os.IBinder;
import android.os.IInterface;

/** Creates the view delegates of native ads from three callbacks and the SDK version. */
public interface NativeAdViewDelegateCreator extends IInterface {
    IBinder newNativeAdViewDelegate(AdCallback callback, AdCallback callback2, AdCallback callback3, int version);
}
