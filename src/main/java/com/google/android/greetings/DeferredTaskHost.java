/*
 * runDeferredTask throws NullPointerException when no task was assigned.
 */
package com.google.android.greetings;

/** Holds a task to run later. */
final class DeferredTaskHost {
    Runnable deferredTask;

    static void runDeferredTask(DeferredTaskHost host) {
        host.deferredTask.run();
    }
}
