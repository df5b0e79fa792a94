/*
 * Holds targeting, extras, response info and view factory in final fields. The constructor is
 * package-private, so outside code builds a request through AdRequestBuilder.
 */
package com.google.android.greetings;

import android.os.Bundle;

/** A request for an ad, as the ads code passes it on. */
public final class AdRequest {
    final AdTargeting targeting;
    final Bundle extras;
    final AdResponseInfo responseInfo;
    final ViewFactory viewFactory;

    AdRequest(AdTargeting targeting, Bundle extras, AdResponseInfo responseInfo, ViewFactory viewFactory) {
        this.targeting = targeting;
        this.extras = extras;
        this.responseInfo = responseInfo;
        this.viewFactory = viewFactory;
    }
}
