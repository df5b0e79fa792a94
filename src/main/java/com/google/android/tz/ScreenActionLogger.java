/*
 * Hands each screen action to its executor as a ScreenActionLog, so the line is written on
 * whatever thread the executor picks. Calling with no parameters passes an empty array.
 */
package com.google.android.tz;

import java.util.concurrent.Executor;

public final class ScreenActionLogger {
  private final Executor executor;

  ScreenActionLogger(final Executor executor) {
    this.executor = executor;
  }

  public final Executor getExecutor() {
    return executor;
  }

  public final void logScreenAction(final String screenName,
                                    final String action,
                                    final EventParam... eventParams) {
    this.executor.execute(new ScreenActionLog(screenName, action, eventParams));
  }
}
