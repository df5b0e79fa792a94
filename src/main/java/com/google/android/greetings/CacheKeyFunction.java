/*
 * Fallback used when fetching a cache key fails. It logs the SignalsResult as an exception and
 * stores a new CacheKeyState that keeps only the loader's request. It then returns whatever the
 * loader's legacy flow returns.
 */
package com.google.android.greetings;

import com.google.android.gms.ads.internal.util.zze;
import com.google.common.base.Function;

final class CacheKeyFunction implements Function {
  final CacheKeyLoader outer;

  CacheKeyFunction(CacheKeyLoader outer) {
    this.outer = outer;
  }

  @Override
  public final Object apply(Object obj) {
    SignalsResult result =
        (SignalsResult) obj;
    AdsLogger.logException("",
            result);
    zze.zza(
        "Failed to get a cache key, reverting to legacy flow.");
    // With null in the first and third slots, the request is the only value this state carries
    // into the legacy flow.
    CacheKeyState prevState = new CacheKeyState(
        null,
        CacheKeyLoader.getRequest(outer),
        null);
    CacheKeyLoader.setState(outer, prevState);

    return CacheKeyLoader.startLegacyFlow(outer);
  }
}
