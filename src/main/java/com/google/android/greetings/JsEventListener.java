/*
 * Single-method callback that receives an event's parameters as a raw Map.
 */
package com.google.android.greetings;

import java.util.Map;

/** Told of an event from an ad's JavaScript, with its parameters. */
interface JsEventListener {
    void onEvent(Map parameters);
}
