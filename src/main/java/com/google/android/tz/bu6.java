package com.google.android.tz;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzad;

public final class bu6 implements eu6 {
  private final wv7 a;
  private final Context b;

  bu6(final wv7 dispatcher, final Context appContext) {
    this.a = dispatcher;
    this.b = appContext;
  }

  @Override
  public final int zza() {
    return 37;
  }

  @Override
  public final rx0 zzb() {
    return this.a.K0(() -> {
        final tu3 flag = ev3.e6;
        final String value = (String) zzba.zzc().a(flag);
        Bundle bundle = zzad.zzb(b, value);
        return bundle.isEmpty() ? null : new au6(bundle);
      });
    }
}
