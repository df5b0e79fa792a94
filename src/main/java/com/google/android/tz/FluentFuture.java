/*
 * A fluent future base whose factory returns a given FluentFuture as it is and wraps any other
 * ListenableFuture in a forwarding one.
 */
package com.google.android.tz;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class FluentFuture extends FluentFutureBase {
    FluentFuture () {
        super();
    }

    public static FluentFuture from(final ListenableFuture future) {
      if (future instanceof FluentFuture) {
          return (FluentFuture) future;
      } else {
          return new ForwardingFluentFuture(future);
      }
    }
}
