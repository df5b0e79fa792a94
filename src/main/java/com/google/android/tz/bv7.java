package com.google.android.tz;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class bv7 extends nv7 {
    bv7 () {
        super();
    }

    public static bv7 B(final ListenableFuture future) {
      if (future instanceof bv7) {
          return (bv7) future;
      } else {
          return new cv7(future);
      }
    }
}
