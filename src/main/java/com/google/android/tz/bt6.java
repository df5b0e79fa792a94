package com.google.android.tz;

public final class bt6 implements im7 {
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
