package com.google.android.greetings;

import android.content.Context;

import java.util.WeakHashMap;
import java.util.concurrent.Future;

/**
 * Holds a map weakly keyed by context; loading is submitted to a shared executor.
 */
public final class SingletonInitializer {
    /**
     * Weak keys let a context be collected, and its entry then disappears.
     */
    private final WeakHashMap<Context, Object> cache = new WeakHashMap<>();

    /**
     * Returns at once; the load runs on the shared executor.
     */
    public final Future loadAsync(final Context context) {
        return SignalExecutors.executor.submit(new ContextLoadTask(this, context));
    }

    static WeakHashMap getCache(SingletonInitializer singletonInitializer) {
        return singletonInitializer.cache;
    }
}
