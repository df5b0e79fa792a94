/*
 * Stored into a CacheKeyLoader through setState; none of its final fields change after
 * construction.
 */
package com.google.android.greetings;

/** The state of a cache-key load: the cache key, the request, and the response. */
final class CacheKeyState {
    final Object cacheKey;
    final Object request;
    final Object response;

    CacheKeyState(Object cacheKey, Object request, Object response) {
        this.cacheKey = cacheKey;
        this.request = request;
        this.response = response;
    }
}
