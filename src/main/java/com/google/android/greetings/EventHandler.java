/*
 * Holds an EventSource and implements EventCallback; accept casts its argument to
 * MediaPlayerEventListener, throwing ClassCastException for any other type.
 */
package com.google.android.greetings;

public final class EventHandler implements EventCallback {
    public final EventSource source;

    public EventHandler(EventSource source) {
        this.source = source;
    }

    @Override
    public final void accept(Object listener) {
        MediaPlayerEventListener mediaPlayerEventListener = (MediaPlayerEventListener) listener;
    }
}
