/*
 * On the dispatcher, reads a string flag value and uses it with the application context to build a
 * Bundle, which is returned wrapped as a BundleSignal.
 */
package com.google.android.tz;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzad;
import com.google.android.greetings.AdFeatureFlags;
import com.google.android.greetings.SignalSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class BundleSignalSource implements SignalSource {
  private final ListeningExecutorService dispatcher;
  private final Context appContext;

  BundleSignalSource(final ListeningExecutorService dispatcher, final Context appContext) {
    this.dispatcher = dispatcher;
    this.appContext = appContext;
  }

  @Override
  public final int getType() {
    // A fixed type number for this source.
    return 37;
  }

  @Override
  public final ListenableFuture getResult() {
    return this.dispatcher.submit(() -> {
        final String value = (String) zzba.zzc().a(AdFeatureFlags.BUNDLE_SIGNAL_KEY);
        Bundle bundle = zzad.zzb(appContext, value);
        // An empty Bundle makes the future complete with null instead of a signal.
        return bundle.isEmpty() ? null : new BundleSignal(bundle);
      });
    }
}
