/*
 * Consumer that casts each accepted object to JSONObject, so a non-null argument of any other type
 * throws ClassCastException.
 */
package com.google.android.tz;

import org.json.JSONObject;

public final class bs6 implements du6 {
  @Override
  public final void accept(Object obj) {
    final JSONObject json = (JSONObject) obj;
  }
}
