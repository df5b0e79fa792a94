/*
 * Starts a signal fetch when a JavaScript event arrives, if the feature flag allows it. Any
 * failure of that fetch goes to SignalErrorHandler on SignalExecutors.executor. The result is
 * neither returned nor kept.
 */
package com.google.android.greetings;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;

import java.util.Map;

final class SignalEventListener implements JsEventListener {
  private final SignalSource signalProvider;

  SignalEventListener( SignalSource signalProvider) {
    this.signalProvider = signalProvider;
  }

  @Override
  public final void onEvent(Map parameters) {
    // With the flag off, the event is ignored and nothing is fetched.
    if (!((Boolean) zzba.zzc().a(AdFeatureFlags.SIGNALS_ON_EVENT_ENABLED)).booleanValue()) {
      return;
    }

    FluentFuture future = FluentFuture.from(
        this.signalProvider.fetch(true));

    // catching returns a new future that is dropped, so errors reach the handler but no caller
    // waits on the fetch.
    Futures.catching(future, Throwable.class, SignalErrorHandler.INSTANCE, SignalExecutors.executor);
  }
}
