/*
 * Builder-style factory: builder() makes one, setApplicationContext returns it unchanged for
 * chaining, and build wires one EventStore into a new TransportFactoryImpl.
 */
package com.google.android.greetings;

import android.content.Context;
import android.os.SystemClock;

/**
 * Builds the transport component: the wall and uptime clocks, and an in-memory event store that
 * keeps what is scheduled. No uploader runs, so there is no background work to start.
 */
final class TransportComponentFactory {
    private TransportComponentFactory() {
    }

    static TransportComponentFactory builder() {
        return new TransportComponentFactory();
    }

    /** The events stay in memory, so the context is not kept. */
    TransportComponentFactory setApplicationContext(Context context) {
        return this;
    }

    TransportComponent build() {
        EventStore store = new EventStore();
        // The same store instance fills two constructor slots, and the final argument is an empty
        // lambda.
        TransportFactoryImpl factory = new TransportFactoryImpl(
                System::currentTimeMillis, SystemClock::elapsedRealtime, store, store, () -> { });
        // Each build makes a new store and factory; the returned component hands out that same
        // factory on every call.
        return () -> factory;
    }
}
