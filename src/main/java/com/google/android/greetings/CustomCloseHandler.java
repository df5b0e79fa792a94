package com.google.android.greetings;

import java.util.Map;

// Turns custom close on for the ad view when the message's
// 'custom_close' parameter is "1", off otherwise.
final class CustomCloseHandler implements JsMessageHandler {
  @Override
  public final void handle(Object target, Map map) {
    AdWebView adView = (AdWebView) target;
    adView.setCustomClose("1".equals(map.get("custom_close")));
  }
}
