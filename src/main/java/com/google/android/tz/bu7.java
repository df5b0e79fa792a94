package com.google.android.tz;

import java.util.concurrent.Executor;

public final class bu7 {
  private final Executor a;

  bu7(final Executor executor) {
    this.a = executor;
  }

  public final Executor a() {
    return a;
  }

  public final void b(final String screenName,
                      final String action,
                      final e07... eventParams) {
    this.a.execute(new q76(screenName, action, eventParams));
  }
}
