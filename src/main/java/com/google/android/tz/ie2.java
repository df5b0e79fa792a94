package com.google.android.tz;

/** Checks of the options a client is built with. */
final class ie2 {
    private ie2() {
    }

    /** The options must be given. */
    static void a(Object options) {
        if (options == null) {
            throw new NullPointerException("options");
        }
    }
}
