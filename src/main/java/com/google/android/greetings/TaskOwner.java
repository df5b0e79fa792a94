/*
 * Abstract base for loading and showing ads; its only shared state is a concurrent map of pending
 * loads, which other classes reach through the static getPendingLoads accessor.
 */
package com.google.android.greetings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads and shows ads for the ad actions of a page; the loads not yet done are kept by key until
 * they succeed. How an ad is loaded and shown is the subclass's business.
 */
public abstract class TaskOwner {
    /**
     * ConcurrentHashMap, so null keys or values throw NullPointerException.
     */
    private final Map<String, Object> pendingLoads = new ConcurrentHashMap<>();

    public abstract void loadAd(String adUnitId, String format, String redirectUrl);

    public abstract void showAd(String adUnitId, String redirectUrl);

    static Map<String, Object> getPendingLoads(TaskOwner owner) {
        return owner.pendingLoads;
    }
}
