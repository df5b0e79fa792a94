/*
 * An abstract base whose subclasses carry out the atomic reads, writes and compare-and-set steps
 * on a FutureState's listeners, waiters and value, and on a Waiter's next link and thread. The
 * constructor takes an AtomicHelperMarker but keeps nothing of it.
 */
package com.google.android.tz;

/**
 * Reads and swaps a future's listeners, waiters and value, each as one atomic step.
 */
abstract class AtomicHelper {
    AtomicHelper(AtomicHelperMarker marker) {}

    /** Sets the future's listeners and returns the old ones. */
    abstract ListenerEntry getAndSetListeners(FutureState future, ListenerEntry update);

    /** Sets the future's waiters and returns the old ones. */
    abstract Waiter getAndSetWaiters(FutureState future, Waiter update);

    /** Sets a waiter's next waiter. */
    abstract void putNext(Waiter waiter, Waiter next);

    /** Sets a waiter's thread. */
    abstract void putThread(Waiter waiter, Thread thread);

    /** Compare-and-set of the listeners. */
    abstract boolean casListeners(FutureState future, ListenerEntry expect, ListenerEntry update);

    /** Compare-and-set of the value. */
    abstract boolean casValue(FutureState future, Object expect, Object update);

    /** Compare-and-set of the waiters. */
    abstract boolean casWaiters(FutureState future, Waiter expect, Waiter update);
}
