package com.google.android.greetings;

import android.os.IInterface;

/** Creates the managers of HTML5 ads. */
public interface H5AdsManagerCreator extends IInterface {
}
