/*
 * Starts a load for a request and returns its future; getRequest gives the loader's request.
 */
package com.google.android.greetings;

import com.google.common.util.concurrent.ListenableFuture;

/** Loads an ad for a request. */
public interface AdLoader {
    ListenableFuture load(AdRequest request);

    AdRequest getRequest();
}
