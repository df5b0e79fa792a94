/*
 * Carries the transaction, ad response and adapter id together into a component, as
 * package-private final fields set once by the constructor.
 */
package com.google.android.greetings;

/** What an ad component is made for: the transaction, the response and the adapter's id. */
public final class AdLoadParams {
    final AdTransaction transaction;
    final AdResponse response;
    final String adapterId;

    public AdLoadParams(AdTransaction transaction, AdResponse response, String adapterId) {
        this.transaction = transaction;
        this.response = response;
        this.adapterId = adapterId;
    }
}
