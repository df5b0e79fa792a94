/*
 * Holds the shared state of a signals request. lock guards client calls, signalsFuture carries the
 * outcome, and requested and connectStarted mark progress; subclasses set request and client.
 */
package com.google.android.greetings;

import com.google.common.util.concurrent.SettableFuture;

/**
 * A request of signals from the remote signals service: connects its client, and completes its
 * future with the signals, or fails it with SignalsResult(1) when the connection fails. The client
 * is let go once the future is done.
 */
abstract class BaseSignalsTask implements SignalsClient.ConnectionCallbacks, SignalsClient.ConnectionFailedListener {
    final Object lock = new Object();
    final SettableFuture signalsFuture = SettableFuture.create();
    boolean requested;
    boolean connectStarted;
    SignalsRequest request;
    SignalsClient client;

    @Override
    public void onConnectionFailed() {
        // Failure code 1 reaches the future as its exception.
        signalsFuture.setException(new SignalsResult(1));
    }

    void onFutureComplete() {
        synchronized (lock) {
            // Held under lock so the disconnect does not overlap other client calls; client must
            // be set before the future completes.
            client.disconnect();
        }
    }
}
