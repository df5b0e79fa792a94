/*
 * If an implementation overrides neither method, each default calls the other until a
 * StackOverflowError.
 */
package com.google.android.greetings;

/**
 * Provides an object. Callers ask with get() or provide(), the same request under two names: an
 * implementation gives one of them, and the other calls it.
 */
public interface ProviderRef {
    default Object get() {
        return provide();
    }

    default Object provide() {
        return get();
    }
}
