/*
 * Static accessors reach a loader's request and state from outside, and startLegacyFlow runs the
 * subclass's legacyFlow.
 */
package com.google.android.greetings;

/**
 * Loads an ad with a cache key; when that fails it reverts to the legacy flow, which is the
 * subclass's business.
 */
abstract class CacheKeyLoader {
    final Object request;
    /**
     * Null until setState assigns it.
     */
    CacheKeyState state;

    CacheKeyLoader(Object request) {
        this.request = request;
    }

    abstract Object legacyFlow();

    static Object getRequest(CacheKeyLoader loader) {
        return loader.request;
    }

    static void setState(CacheKeyLoader loader, CacheKeyState state) {
        loader.state = state;
    }

    static Object startLegacyFlow(CacheKeyLoader loader) {
        return loader.legacyFlow();
    }
}
