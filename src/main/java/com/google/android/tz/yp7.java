package com.google.android.tz;

/** Helper made by d(). */
public final class yp7 {
    private yp7() {
    }

    public static yp7 d() {
        return new yp7();
    }
}
