/*
 * Callback contract for player events: loading progress, completion, cancellation and errors,
 * bandwidth samples, format and track changes, playback and repeat state, seeks and position
 * jumps. Every method except onTracksUpdated receives the EventSource the event concerns, and
 * onTracksUpdated receives a PlayerHandle instead.
 */
package com.google.android.greetings;

import java.io.IOException;

public interface MediaPlayerEventListener {

    void onLoadStarted(
            EventSource player,
            LoadData loadEventInfo);

    void onDataReceived(
            EventSource player,
            ReceivedData mediaLoadData);

    void onBandwidthSample(EventSource player, int elapsedMs, long bytesTransferred,
            long bitrateEstimate);

    void onFormatChanged(EventSource player,
            FormatInfo format);

    void onTrackChanged(EventSource player,
            TrackInfo oldTrack, TrackInfo newTrack, int reason);

    void onPlaybackChanged(EventSource player,
            PlaybackInfo playPauseState);

    void onLoadCompleted(EventSource player,
            Registry loadEventInfo,
            LoadDetails mediaLoadData);

    void onRepeatModeChanged(EventSource player,
            int repeatMode);

    void onPositionDiscontinuity(EventSource player,
            Object periodUid,
            long positionInMs);

    void onLoadCanceled(EventSource player,
            Registry loadEventInfo,
            LoadDetails mediaLoadData);

    void onSeekProcessed(EventSource player,
            int seekType,
            long positionMs);

    void onTracksUpdated(PlayerHandle playerHandle,
            EventSet trackGroups);

    /**
     * Gives the IOException that caused the failure, together with a flag for whether the load was
     * canceled.
     */
    void onLoadError(EventSource player,
            LoadInfo loadEventInfo,
            LoadData mediaLoadData,
            IOException error,
            boolean wasCanceled);
}
