/*
 * Api client builder whose buildClient checks the options and then throws instead of returning a
 * client.
 */
package com.google.android.tz;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class bu2 extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings settings,
            Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options are passed to ClientOptionChecks.checkNotNull before anything else runs.
        ClientOptionChecks.checkNotNull(options);
        int v = n22.v;
        // Throwing null raises a NullPointerException, so every call that gets this far ends in an
        // exception.
        throw null;
    }
}
