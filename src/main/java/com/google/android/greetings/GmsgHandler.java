/*
 * Declares one method that takes a target object and a raw map of message parameters.
 */
package com.google.android.greetings;

import java.util.Map;

/** Handles a message that an ad's page sends to the ads code, with its parameters. */
public interface GmsgHandler {
    void onMessage(Object target, Map params);
}
