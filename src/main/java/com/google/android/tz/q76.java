package com.google.android.tz;

import android.util.Log;

/** Logs an action on a screen. */
final class q76 implements Runnable {
    private final String a;
    private final String b;
    private final e07[] c;

    q76(String screenName, String action, e07[] eventParams) {
        this.a = screenName;
        this.b = action;
        this.c = eventParams;
    }

    @Override
    public void run() {
        Log.d("Ads", a + ": " + b + " (" + c.length + " parameters)");
    }
}
