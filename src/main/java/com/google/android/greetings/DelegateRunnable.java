/*
 * A Runnable that, when run, passes its stored host to DeferredTaskHost.runDeferredTask.
 */
package com.google.android.greetings;

final class DelegateRunnable implements Runnable {
    final DeferredTaskHost host;

    DelegateRunnable(DeferredTaskHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        DeferredTaskHost.runDeferredTask(this.host);
    }
}
