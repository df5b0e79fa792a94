/*
 * Singleton coroutine dispatcher that sends every task to SharedScheduler with the blocking
 * context. Normal dispatch passes false as the final flag and yield dispatch passes true.
 */
package com.google.android.greetings;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dispatcher that hands tasks to the shared scheduler with the blocking task context.
 */
final class BackgroundDispatcher extends CoroutineDispatcher {
    public static final BackgroundDispatcher INSTANCE;
    static {
        INSTANCE = new BackgroundDispatcher();
    }

    @Override
    public void dispatch(final CoroutineContext context, final Runnable runnable) {
        SharedScheduler.INSTANCE.dispatchWithContext(runnable, SchedulerConstants.BLOCKING_CONTEXT, false);
    }

    @Override
    public void dispatchYield(final CoroutineContext context, final Runnable runnable) {
        SharedScheduler.INSTANCE.dispatchWithContext(runnable, SchedulerConstants.BLOCKING_CONTEXT, true);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(final int n) {
        ParallelismChecks.checkParallelism(n);
        // At or above MAX_POOL_SIZE this dispatcher itself is returned with no extra limiting
        // layer. Smaller values go to the base class.
        if (n >= SchedulerConstants.MAX_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(n);
    }

    private BackgroundDispatcher() {}
}
