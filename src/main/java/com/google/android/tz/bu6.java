package com.google.android.tz;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzad;
import com.google.android.greetings.AdFeatureFlags;
import com.google.android.greetings.FlagKey;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class bu6 implements eu6 {
  private final ListeningExecutorService a;
  private final Context b;

  bu6(final ListeningExecutorService dispatcher, final Context appContext) {
    this.a = dispatcher;
    this.b = appContext;
  }

  @Override
  public final int zza() {
    return 37;
  }

  @Override
  public final ListenableFuture zzb() {
    return this.a.submit(() -> {
        final FlagKey flag = AdFeatureFlags.e6;
        final String value = (String) zzba.zzc().a(flag);
        Bundle bundle = zzad.zzb(b, value);
        return bundle.isEmpty() ? null : new au6(bundle);
      });
    }
}
