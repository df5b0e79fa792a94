package com.google.android.tz;

/** Helper made by E(). */
public final class vp7 {
    private vp7() {
    }

    public static vp7 E() {
        return new vp7();
    }
}
