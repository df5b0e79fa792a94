/*
 * Event callback that casts whatever object it receives to zzdg and calls its zze with the zzs
 * value stored at construction.
 */
package com.google.android.greetings;

import com.google.android.gms.ads.internal.client.zzdg;
import com.google.android.gms.ads.internal.client.zzs;

public final class AdConfigConsumer implements EventCallback {
  public final zzs config;
  public AdConfigConsumer(zzs config) {
    this.config = config;
  }

  @Override
  public final void accept(Object obj) {
    ((zzdg) obj).zze(this.config);
  }
}
