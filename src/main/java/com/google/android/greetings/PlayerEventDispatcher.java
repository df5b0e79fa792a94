package com.google.android.greetings;

/**
 * Holds the event source; dispatch targets must be MediaPlayerEventListener instances.
 */
public final class PlayerEventDispatcher implements ListenerEvent {
    public final EventSource player;

    public PlayerEventDispatcher(EventSource eventSource, float volume) {
        this.player = eventSource;
    }

    @Override
    public final void dispatch(Object target) {
        // The listener is only cast; no callback is invoked on it.
        MediaPlayerEventListener listener = (MediaPlayerEventListener) target;
    }
}
