/*
 * Holder that builds one yp7 and one vp7 at construction; the yt3 argument is not read.
 */
package com.google.android.tz;

public final class bv3 {
    private final yp7 a;
    private final vp7 b;

    bv3(yt3 unused) {
        this.a = yp7.create();
        this.b = vp7.create();
    }
}
