/*
 * An Executor that can also report through hasPending whether queued tasks remain.
 */
package com.google.android.greetings;

import java.util.concurrent.Executor;

/**
 * Executor that queues its tasks and can tell whether any are waiting.
 */
public interface TaskQueue extends Executor {
    boolean hasPending();
}
