/*
 * Sends each block to the kotlinx.coroutines IO dispatcher through the single INSTANCE; only
 * tailDispatch decides between dispatchYield and a plain dispatch.
 */
package com.google.android.greetings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The process-wide coroutine scheduler. Only blocking work comes here, and it runs on the
 * scheduler's IO threads.
 */
final class SharedScheduler {
    static final SharedScheduler INSTANCE = new SharedScheduler();

    private SharedScheduler() {}

    /** A tail dispatch (a yield) lets tasks already waiting run first. */
    void dispatchWithContext(Runnable block, int taskMode, boolean tailDispatch) {
        // Both paths pass EmptyCoroutineContext, so the dispatcher receives no context elements
        // from the caller.
        if (tailDispatch) {
            Dispatchers.getIO().dispatchYield(EmptyCoroutineContext.INSTANCE, block);
        } else {
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, block);
        }
    }
}
