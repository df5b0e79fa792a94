/*
 * Runnable that writes one debug line under the tag "Ads" with the screen, the action and the
 * number of event parameters. The parameter values themselves are never written, and eventParams
 * must not be null.
 */
package com.google.android.tz;

import android.util.Log;

/** Logs an action on a screen. */
final class ScreenActionLog implements Runnable {
    private final String screenName;
    private final String action;
    private final EventParam[] eventParams;

    ScreenActionLog(String screenName, String action, EventParam[] eventParams) {
        this.screenName = screenName;
        this.action = action;
        this.eventParams = eventParams;
    }

    @Override
    public void run() {
        Log.d("Ads", screenName + ": " + action + " (" + eventParams.length + " parameters)");
    }
}
