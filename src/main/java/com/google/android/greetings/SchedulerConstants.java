/*
 * Constants-only holder with a private constructor; MAX_POOL_SIZE is (1 << 21) - 2, which is
 * 2,097,150.
 */
package com.google.android.greetings;

/**
 * Settings of the shared scheduler.
 */
final class SchedulerConstants {
    /** Task mode of work that may block its thread. */
    static final int BLOCKING_CONTEXT = 1;
    /** Most threads the shared scheduler may start. */
    static final int MAX_POOL_SIZE = (1 << 21) - 2;

    private SchedulerConstants() {}
}
