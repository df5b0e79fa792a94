/*
 * Declares a listener with one no-argument callback, onFrame.
 */
package com.google.android.greetings;

/** Told when a new video frame is available. */
public interface FrameListener {
    void onFrame();
}
