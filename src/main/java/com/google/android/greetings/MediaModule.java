/*
 * Bundles a MediaPolicy and an EventSink, stored as given in final package-private fields that
 * code in this package reads directly.
 */
package com.google.android.greetings;

/** The media policy and event sink of an ad loader component. */
public final class MediaModule {
    final MediaPolicy policy;
    final EventSink eventSink;

    public MediaModule(MediaPolicy policy, EventSink eventSink) {
        this.policy = policy;
        this.eventSink = eventSink;
    }
}
