/*
 * The listener field starts as null, and the static accessor returns whatever the field holds,
 * null included.
 */
package com.google.android.greetings;

/** Hosts a video player and its optional event listener. */
final class VideoPlayerHost {
    interface EventListener {
        void onEvent(String name, String value);
    }

    EventListener eventListener;

    static EventListener getEventListener(VideoPlayerHost host) {
        return host.eventListener;
    }
}
