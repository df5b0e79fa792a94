package com.google.android.greetings;

import android.content.Context;

/**
 * Records what the user does; here the events go to the app's log.
 */
public class Analytics {

    public void logEvent(Context context, String event, String detail) {
        AppServices.getInstance().getLogger().log("Analytics", event + " | " + detail);
    }
}
