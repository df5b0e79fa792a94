/*
 * Video player contract: volume, mute and output surface control; prepare, start and stop; and
 * queries for size, rotation, state, positions, buffering, durations in units or microseconds,
 * bitrate, track selector and playback parameters.
 */
package com.google.android.greetings;

import android.view.Surface;

public interface VideoPlayer {
   void setVolume(float volume);

   void setSurface(Surface surface);

   boolean isPlaying();

   void setMuted(boolean mute);

   int getWidth();

   int getHeight();

   int getRotation();

   int getRendererCount();

   int getCurrentPosition();

   int getBufferedPosition();

   int getState();

   long getDuration();

   long getBufferedDuration();

   long getDurationUs();

   long getPositionUs();

   long getBitrate();

   VideoTrackSelector getTrackSelector();

   VideoPlaybackParams getPlaybackParams();

   void prepare();

   void start();

   void stop();

   boolean isSeekable();

   boolean isLive();
}
