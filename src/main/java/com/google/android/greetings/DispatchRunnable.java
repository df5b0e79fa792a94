/*
 * When run, invokes the host's callback if one is set. The callback is fetched twice, once for the
 * null test and once for the call.
 */
package com.google.android.greetings;

final class DispatchRunnable implements Runnable {
    final CallbackHost host;

    DispatchRunnable(CallbackHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (CallbackHost.getCallback(this.host) != null) {
            CallbackHost.getCallback(this.host).invoke();
        }
    }
}
