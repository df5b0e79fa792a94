package com.google.android.tz;

/**
 * A future's state fields: its value, its listeners and the threads waiting on it.
 */
class gt7 {
    private volatile Object value;
    private volatile ys7 listeners;
    private volatile ft7 waiters;

    static ys7 j(gt7 future) {
        return future.listeners;
    }

    static ft7 k(gt7 future) {
        return future.waiters;
    }

    static Object l(gt7 future) {
        return future.value;
    }

    static void n(gt7 future, ys7 listeners) {
        future.listeners = listeners;
    }

    static void o(gt7 future, Object value) {
        future.value = value;
    }

    static void p(gt7 future, ft7 waiters) {
        future.waiters = waiters;
    }
}
