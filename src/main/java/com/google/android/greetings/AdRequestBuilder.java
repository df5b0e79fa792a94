/*
 * Collects the four request parts through setters and passes the current references into a new
 * AdRequest on each build. Unset parts stay null, and the builder can be reused: each build sees
 * every value set so far.
 */
package com.google.android.greetings;

import android.os.Bundle;

/** Builds ad requests; each build takes the values set so far. */
public class AdRequestBuilder {
    private AdTargeting targeting;
    private Bundle extras;
    private AdResponseInfo responseInfo;
    private ViewFactory viewFactory;

    public void setTargeting(AdTargeting targeting) {
        this.targeting = targeting;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setResponseInfo(AdResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public void setViewFactory(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public AdRequest build() {
        return new AdRequest(targeting, extras, responseInfo, viewFactory);
    }
}
