package com.google.android.tz;

import android.content.Context;

/** Context helpers. */
public final class vr9 {
    private vr9() {
    }

    /** The application's context. */
    public static Context c(Context context) {
        return context.getApplicationContext();
    }
}
