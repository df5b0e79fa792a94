/*
 * Implementations build an adapter's ad for a transaction and response, and start its load.
 */
package com.google.android.greetings;

/** Creates and loads the ad of a mediation adapter for an ad response. */
public interface AdapterLoader {
    Object createAd(AdTransaction transaction, AdResponse response, AdapterHolder holder);

    void loadAd(AdTransaction transaction, AdResponse response, AdapterHolder holder);
}
