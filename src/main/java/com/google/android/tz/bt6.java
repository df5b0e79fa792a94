package com.google.android.tz;

import com.google.common.base.Function;

public final class bt6 implements Function {
  public final String a;

  public bt6(final String adapterName) {
    this.a = adapterName;
  }

  @Override
  public final Object apply(Object obj) {
    Throwable e = (Throwable) obj;
    zm4.zzg("Error calling adapter: ".concat(String.valueOf(a)));
    return null;
  }
}
