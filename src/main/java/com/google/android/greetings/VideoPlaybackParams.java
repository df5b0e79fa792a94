package com.google.android.greetings;

/** Playback parameters of a video player. */
public interface VideoPlaybackParams {
}
