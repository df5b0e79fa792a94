/*
 * Immutable pairing of an Android Context and ServiceSettings, exposed as package-visible final
 * fields with no getters.
 */
package com.google.android.greetings;

import android.content.Context;

/** Client of the ads service, with its context and settings. */
public final class ServiceClient {
    final Context context;
    final ServiceSettings settings;

    public ServiceClient(Context context, ServiceSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
