/*
 * Instances come only from create(), which returns a new object each call.
 */
package com.google.android.tz;

/** Helper made by create(). */
public final class yp7 {
    private yp7() {
    }

    public static yp7 create() {
        return new yp7();
    }
}
