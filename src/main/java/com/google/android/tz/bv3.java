package com.google.android.tz;

public final class bv3 {
    private final yp7 a;
    private final vp7 b;

    bv3(yt3 nTh) {
        this.a = yp7.d();
        this.b = vp7.E();
    }
}
