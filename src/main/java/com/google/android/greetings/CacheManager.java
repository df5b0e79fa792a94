package com.google.android.greetings;

/** Manages the ad cache. */
public interface CacheManager {
}
