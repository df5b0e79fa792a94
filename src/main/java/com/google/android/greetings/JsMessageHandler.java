/*
 * Single-method callback taking a message's target object and its raw parameter map.
 */
package com.google.android.greetings;

import java.util.Map;

/** Handles a message from an ad's JavaScript for the given target. */
public interface JsMessageHandler {
    void handle(Object target, Map params);
}
