/*
 * Each call carries an origin, an event name and a parameter Bundle.
 */
package com.google.android.greetings;

import android.os.Bundle;

/** Takes analytics events, each with the origin that logged it. */
public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);
}
