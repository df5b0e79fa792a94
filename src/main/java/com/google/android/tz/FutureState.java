/*
 * A plain holder of a future's value, listener list and waiter list, reached through static
 * getters and setters; the atomic steps on these fields belong to AtomicHelper.
 */
package com.google.android.tz;

/**
 * A future's state fields: its value, its listeners and the threads waiting on it.
 */
class FutureState {
    /**
     * Volatile, so a value written by one thread is seen by later reads on another.
     */
    private volatile Object value;
    private volatile ListenerEntry listeners;
    private volatile Waiter waiters;

    static ListenerEntry getListeners(FutureState future) {
        return future.listeners;
    }

    static Waiter getWaiters(FutureState future) {
        return future.waiters;
    }

    static Object getValue(FutureState future) {
        return future.value;
    }

    static void setListeners(FutureState future, ListenerEntry listeners) {
        future.listeners = listeners;
    }

    static void setValue(FutureState future, Object value) {
        future.value = value;
    }

    static void setWaiters(FutureState future, Waiter waiters) {
        future.waiters = waiters;
    }
}
