/*
 * Holds a completion handle and a one-way completed flag in an AtomicBoolean, so a mark made on
 * one thread is visible to readers on others.
 */
package com.google.android.greetings;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletionTracker {

    private CompletionHandle listener;

    final CompletionHandle getListener() {
        return listener;
    }

    final void setListener(CompletionHandle listener) {
        this.listener = listener;
    }

    // The argument is ignored; the flag is always set.
    public final void markCompleted(boolean value) {
        this.completed.set(true);
    }

    public final boolean isCompleted() {
        return this.completed.get();
    }
    /**
     * Starts false. No method here resets it, so once marked it stays true.
     */
    private final AtomicBoolean completed = new AtomicBoolean(false);
}
