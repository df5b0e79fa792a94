/*
 * Both fields are volatile, so unlocked writes made by putNext and putThread reach other threads.
 */
package com.google.android.tz;

/** One thread waiting on a future, linked to the next. */
final class Waiter {
    volatile Thread thread;
    volatile Waiter next;
}
