/*
 * Callback that receives a single int value.
 */
package com.google.android.greetings;

/** Told an int value. */
public interface IntValueListener {
    void onValue(int value);
}
