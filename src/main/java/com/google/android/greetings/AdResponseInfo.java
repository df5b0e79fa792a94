/*
 * Groups the transaction, ad response and ad configuration a request refers to, stored once in
 * package-private final fields.
 */
package com.google.android.greetings;

/** The transaction and ad response a request is made for, with the ad configuration. */
public final class AdResponseInfo {
    final AdTransaction transaction;
    final AdResponse response;
    final AdConfig config;

    public AdResponseInfo(AdTransaction transaction, AdResponse response, AdConfig config) {
        this.transaction = transaction;
        this.response = response;
        this.config = config;
    }
}
