/*
 * Holds the BaseSignalsTask that the remote service's answer belongs to; the link is fixed at
 * construction.
 */
package com.google.android.greetings;

/** The callback through which the remote signals service answers a task. */
final class SignalsCallback {
    final BaseSignalsTask task;

    SignalsCallback(BaseSignalsTask task) {
        this.task = task;
    }
}
