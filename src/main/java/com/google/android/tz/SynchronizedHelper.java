/*
 * Performs the AtomicHelper swaps and compare-and-sets on a FutureState's listeners, waiters and
 * value by locking the future itself. Every change to one future's fields therefore runs under
 * that future's monitor and is seen by the next locked read. The compare-and-set methods compare
 * by reference and report whether they replaced the field. The Waiter setters take no lock and
 * rely on Waiter's volatile fields.
 */
package com.google.android.tz;

final class SynchronizedHelper extends AtomicHelper {
    SynchronizedHelper(AtomicHelperMarker marker) {
        super( null);
    }

    @Override
    final ListenerEntry getAndSetListeners(FutureState future, ListenerEntry newListeners) {
        synchronized(future) {
            ListenerEntry oldListeners = FutureState.getListeners(future);
            // The write is skipped when the same reference is already stored. The old value is
            // returned either way, so a caller can tell what it replaced.
            if (oldListeners != newListeners) {
                FutureState.setListeners(future, newListeners);
            }
            return oldListeners;
        }
    }

    @Override
    final Waiter getAndSetWaiters(FutureState future, Waiter newWaiters) {
        synchronized(future) {
            Waiter oldWaiters = FutureState.getWaiters(future);
            if (oldWaiters != newWaiters) {
                FutureState.setWaiters(future, newWaiters);
            }
            return oldWaiters;
        }
    }

    // Waiter helpers
    @Override
    final void putNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    final void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    // cas helpers for future fields
    @Override
    final boolean casListeners(FutureState future, ListenerEntry expect, ListenerEntry update) {
        synchronized(future) {
            if (FutureState.getListeners(future) == expect) {
                FutureState.setListeners(future, update);
                return true;
            }
            return false;
        }
    }

    @Override
    final boolean casValue(FutureState future, Object expect, Object update){
        synchronized(future) {
            // Reference comparison: an equal but distinct object does not match, so the value
            // stays and false is returned.
            if (FutureState.getValue(future) == expect) {
                FutureState.setValue(future, update);
                return true;
            }
            return false;
        }
    }

    @Override
    final boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
        synchronized(future) {
            if (FutureState.getWaiters(future) == expect) {
                FutureState.setWaiters(future, update);
                return true;
            }
            return false;
        }
    }
}
