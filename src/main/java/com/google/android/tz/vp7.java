/*
 * Instances come only from create(), which makes a new object each call.
 */
package com.google.android.tz;

/** Helper made by create(). */
public final class vp7 {
    private vp7() {
    }

    public static vp7 create() {
        return new vp7();
    }
}
