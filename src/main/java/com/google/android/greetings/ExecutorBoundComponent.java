/*
 * Holds one ListeningExecutorService, set once at construction and never replaced; nothing in this
 * class submits work to it.
 */
package com.google.android.greetings;

import com.google.common.util.concurrent.ListeningExecutorService;

/** A component bound to the executor it runs on. */
public final class ExecutorBoundComponent {
    final ListeningExecutorService executor;

    public ExecutorBoundComponent(ListeningExecutorService executor) {
        this.executor = executor;
    }
}
