/*
 * Future callback for an ad request: success hands the result to AdResponseHandler.postResult, and
 * failure only logs a warning.
 */
package com.google.android.greetings;

import com.google.common.util.concurrent.FutureCallback;

/** Posts the response a request came back with through its handler; a failed request posts nothing. */
final class AdResponseCallback implements FutureCallback {
    private final AdResponseHandler handler;

    AdResponseCallback(AdResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the future yields an AdResponse; any other type throws
        // ClassCastException here.
        AdResponseHandler.postResult(handler, (AdResponse) response);
    }

    @Override
    public void onFailure(Throwable error) {
        AdsLogger.warn("Ad request failed.", error);
    }
}
