/*
 * Pairs a task source with the executor it is meant to run on; both are fixed at construction.
 */
package com.google.android.greetings;

import java.util.concurrent.Executor;

/** A task of a source, run on an executor, whose result is kept. */
public final class CachedTask {
    final TaskSource source;
    final Executor executor;

    public CachedTask(TaskSource source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }
}
