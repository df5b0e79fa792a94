/*
 * A Callable that caches a context's ApplicationInfo in a map held by its owner, keyed by the
 * context.
 */
package com.google.android.greetings;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Loads a context's application info once into its SingletonInitializer's cache and returns it.
 */
final class ContextLoadTask implements Callable {
    private final SingletonInitializer owner;
    private final Context context;

    ContextLoadTask(SingletonInitializer owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object call() {
        Map cache = SingletonInitializer.getCache(owner);
        // Locking the map makes the lookup and the insert one step, so tasks that run at once for
        // the same context read the info once and all return the same object.
        synchronized (cache) {
            Object value = cache.get(context);
            if (value == null) {
                value = context.getApplicationInfo();
                cache.put(context, value);
            }
            return value;
        }
    }
}
