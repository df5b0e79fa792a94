/*
 * Keeps the response, adapter and format it was made for; the delegate that receives events is set
 * afterwards.
 */
package com.google.android.greetings;

import com.google.android.gms.ads.AdFormat;

/** Listens to a mediation adapter's ad of a format and passes its events to a delegate. */
public final class AdapterAdListener {
    final AdResponse response;
    final MediationAdapter adapter;
    final AdFormat format;
    /**
     * Null until setDelegate is called; each later call replaces it.
     */
    Object delegate;

    public AdapterAdListener(AdResponse response, MediationAdapter adapter, AdFormat format) {
        this.response = response;
        this.adapter = adapter;
        this.format = format;
    }

    public void setDelegate(Object delegate) {
        this.delegate = delegate;
    }
}
