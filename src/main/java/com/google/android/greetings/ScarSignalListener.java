/*
 * Joins SignalEvents and SignalErrors into one listener type and redeclares their ad event, JSON
 * event and error callbacks.
 */
package com.google.android.greetings;

import org.json.JSONObject;

public interface ScarSignalListener extends SignalEvents, SignalErrors {
    @Override
    void onAdEvent(String adData, String type);

    @Override
    void onJsonEvent(String type, JSONObject data);

    @Override
    void onError(String message);
}
