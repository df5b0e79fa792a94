/*
 * Callback with one no-argument method, onAdEvent, called for an ad lifecycle event.
 */
package com.google.android.greetings;

/** Told of an ad lifecycle event. */
public interface AdLifecycleListener {
    void onAdEvent();
}
