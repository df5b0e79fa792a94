/*
 * One callback, with a flag carrying the outcome of the consent step.
 */
package com.google.android.greetings;

/**
 * Hears whether the ads consent step ended so that ads may be requested.
 */
public interface ConsentStatusListener {
    void onConsentResult(boolean isSuccess);
}
