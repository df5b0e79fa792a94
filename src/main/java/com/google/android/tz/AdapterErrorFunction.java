/*
 * A Guava Function applied on an adapter failure: it logs an error naming the adapter and always
 * returns null.
 */
package com.google.android.tz;

import com.google.android.greetings.AdsLogger;
import com.google.common.base.Function;

public final class AdapterErrorFunction implements Function {
  public final String adapterName;

  public AdapterErrorFunction(final String adapterName) {
    this.adapterName = adapterName;
  }

  @Override
  public final Object apply(Object obj) {
    Throwable e = (Throwable) obj;
    // A null adapterName is logged as the text null.
    AdsLogger.logError("Error calling adapter: ".concat(String.valueOf(adapterName)));
    return null;
  }
}
