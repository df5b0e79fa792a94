/*
 * Forwards each analytics event to the EventConnector, passing its id and bundle with an empty
 * first argument.
 */
package com.google.android.greetings;

import android.os.Bundle;

public class BundleEventLogger implements AnalyticsEventListener {

  private final EventConnector logger;

  public BundleEventLogger(EventConnector logger) {
    this.logger = logger;
  }

  @Override
  public void onEvent(String eventId, Bundle params) {
    this.logger.logEvent("", eventId, params);
  }
}
