/*
 * Writes each event to the app logger as one line under the tag Analytics.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.content.Context;

/**
 * Records what the user does; here the events go to the app's log.
 */
public class Analytics {

    public void logEvent(Context context, String event, String detail) {
        // The message is the event and the detail joined by " | "; for example, track on a screen
        // class named Home writes "screen | Home".
        AppServices.getInstance().getLogger().log("Analytics", event + " | " + detail);
    }

    /**
     * Records that the screen was opened.
     */
    public void track(Activity activity) {
        logEvent(activity, "screen", activity.getClass().getSimpleName());
    }
}
