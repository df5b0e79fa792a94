/*
 * Stores the adapter listener in a final field for the component built from it.
 */
package com.google.android.greetings;

/** The adapter listener an ad component is made with. */
public final class AdapterModule {
    final AdapterAdListener listener;

    public AdapterModule(AdapterAdListener listener) {
        this.listener = listener;
    }
}
