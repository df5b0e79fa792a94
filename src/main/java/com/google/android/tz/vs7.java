package com.google.android.tz;

/**
 * Reads and swaps a future's listeners, waiters and value, each as one atomic step.
 */
abstract class vs7 {
    vs7(it7 marker) {}

    /** Sets the future's listeners and returns the old ones. */
    abstract ys7 a(gt7 future, ys7 update);

    /** Sets the future's waiters and returns the old ones. */
    abstract ft7 b(gt7 future, ft7 update);

    /** Sets a waiter's next waiter. */
    abstract void c(ft7 waiter, ft7 next);

    /** Sets a waiter's thread. */
    abstract void d(ft7 waiter, Thread thread);

    /** Compare-and-set of the listeners. */
    abstract boolean e(gt7 future, ys7 expect, ys7 update);

    /** Compare-and-set of the value. */
    abstract boolean f(gt7 future, Object expect, Object update);

    /** Compare-and-set of the waiters. */
    abstract boolean g(gt7 future, ft7 expect, ft7 update);
}
