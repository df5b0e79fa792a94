package com.google.android.greetings;

import android.os.Bundle;

/**
 * Callback contract for receiving a named analytics event with its Bundle.
 */
public interface AnalyticsEventListener {
    void onEvent(String name, Bundle parameters);
}
