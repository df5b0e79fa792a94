/*
 * A static helper that returns the application context for any given Context.
 */
package com.google.android.tz;

import android.content.Context;

/** Context helpers. */
public final class ContextHelpers {
    private ContextHelpers() {
    }

    /** The application's context. */
    public static Context applicationContext(Context context) {
        return context.getApplicationContext();
    }
}
