/*
 * Callback receiving ad events, either as text with a type or as a JSON object.
 */
package com.google.android.greetings;

import org.json.JSONObject;

/** Told of ad events, as text or as JSON. */
public interface SignalEvents {
    void onAdEvent(String adData, String type);

    void onJsonEvent(String type, JSONObject data);
}
