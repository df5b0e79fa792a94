package com.google.android.greetings;

/** Selects the tracks a video player plays. */
public interface VideoTrackSelector {
}
