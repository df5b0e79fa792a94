/*
 * Holds one ad server response in public final fields, plus a dispatched flag.
 */
package com.google.android.greetings;

import org.json.JSONObject;

/** An ad server response: the adapter options, the bid response and the server parameters. */
public final class AdResponse {
    public final Object adapterOptions;
    public final String bidResponse;
    public final JSONObject serverParameters;
    /**
     * Volatile so that once AdResponseTask sets it on one thread, readers on other threads see
     * true.
     */
    volatile boolean dispatched;

    public AdResponse(Object adapterOptions, String bidResponse, JSONObject serverParameters) {
        this.adapterOptions = adapterOptions;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
    }
}
