/*
 * Declares a binder interface for sending a string message to a manager and releasing it.
 */
package com.google.android.greetings;

import android.os.IInterface;

/** Manager of the HTML5 ads of a page. */
public interface H5AdsManager extends IInterface {
    void sendMessage(String message);

    void release();
}
