/*
 * Plain holder whose package-private fields are assigned directly by package code. Each getter
 * returns its field as is, so an unset part reads as null.
 */
package com.google.android.greetings;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Where an ad comes from: its provider with the primary and native responses, or a pending request
 * with the function that turns its result into the response.
 */
public class AdSource {
    AdProvider provider;
    /**
     * Paired with requestFunction, which turns this future's result into the response.
     */
    ListenableFuture pendingRequest;
    AsyncFunction requestFunction;
    AdResponse response;
    AdResponse nativeResponse;

    AdProvider getProvider() {
        return provider;
    }

    ListenableFuture getPendingRequest() {
        return pendingRequest;
    }

    AsyncFunction getRequestFunction() {
        return requestFunction;
    }

    AdResponse getResponse() {
        return response;
    }

    AdResponse getNativeResponse() {
        return nativeResponse;
    }
}
