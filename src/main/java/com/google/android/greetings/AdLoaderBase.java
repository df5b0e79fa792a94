/*
 * Subclasses implement createLoader, turning targeting, extras, the ad response and its
 * transaction into a future for the load.
 */
package com.google.android.greetings;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts the loading of an ad for a request, with the ad response it is for. */
public abstract class AdLoaderBase {
    protected abstract ListenableFuture createLoader(AdTargeting targeting, Bundle extras, AdResponse response, AdTransaction transaction);
}
