package com.google.android.greetings;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Map;

final class SignalEventListener implements JsEventListener {
  private final SignalSource signalProvider;

  SignalEventListener( SignalSource signalProvider) {
    this.signalProvider = signalProvider;
  }

  @Override
  public final void onEvent(Map parameters) {
    if (!((Boolean) zzba.zzc().a(AdFlags.SIGNALS_ON_EVENT_ENABLED)).booleanValue()) {
      return;
    }

    FutureWrapper rxListenableFuture = FutureWrapper.wrap(
        this.signalProvider.fetch(true));

    FutureUtil.catching(rxListenableFuture, Throwable.class, SignalErrorHandler.INSTANCE, SignalExecutors.EXECUTOR);
  }
}
