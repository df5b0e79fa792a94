/*
 * Hands one fixed JSONObject to the InstanceProvider base through its constructor, adding nothing
 * of its own.
 */
package com.google.android.greetings;

import org.json.JSONObject;

/** Provides the JSON configuration of the ads code. */
public final class JsonConfigProvider extends InstanceProvider<JSONObject> {
    public JsonConfigProvider(JSONObject config) {
        super(config);
    }
}
