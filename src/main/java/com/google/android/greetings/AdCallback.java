package com.google.android.greetings;

import android.os.IInterface;

/** A callback of the ads code that can be sent to another process. */
public interface AdCallback extends IInterface {
}
