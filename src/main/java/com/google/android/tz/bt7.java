package com.google.android.tz;

final class bt7 extends vs7 {
    bt7(it7 nTh) {
        super( null);
    }

    @Override
    final ys7 a(gt7 task, ys7 newWaiters) {
        synchronized(task) {
            ys7 oldWaiters = gt7.j(task);
            if (oldWaiters != newWaiters) {
                gt7.n(task, newWaiters);
            }
            return oldWaiters;
        }
    }

    @Override
    final ft7 b(gt7 future, ft7 newListeners) {
        synchronized(future) {
            ft7 oldListeners = gt7.k(future);
            if (oldListeners != newListeners) {
                gt7.p(future, newListeners);
            }
            return oldListeners;
        }
    }

    // ft7 helpers
    @Override
    final void c(ft7 listener, ft7 next) {
        listener.b = next;
    }

    @Override
    final void d(ft7 listener, Thread thread) {
        listener.a = thread;
    }

    // cas helpers for future fields
    @Override
    final boolean e(gt7 future, ys7 expect, ys7 update) {
        synchronized(future) {
            if (gt7.j(future) == expect) {
                gt7.n(future, update);
                return true;
            }
            return false;
        }
    }

    @Override
    final boolean f(gt7 future, Object expect, Object update){
        synchronized(future) {
            if (gt7.l(future) == expect) {
                gt7.o(future, update);
                return true;
            }
            return false;
        }
    }

    @Override
    final boolean g(gt7 future, ft7 expect, ft7 update) {
        synchronized(future) {
            if (gt7.k(future) == expect) {
                gt7.p(future, update);
                return true;
            }
            return false;
        }
    }
}
