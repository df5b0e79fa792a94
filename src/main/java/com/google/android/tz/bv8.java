package com.google.android.tz;

import android.content.Context;

public final class bv8 implements ln7 {
  public final Context o;

  @Override
  public final Object zza() {
    return vr9.c(o);
  }

  public bv8(final Context context) {
    this.o = context;
  }
}
