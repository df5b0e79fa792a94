/*
 * Links pooled buffers into a singly linked chain that is walked through next.
 */
package com.google.android.greetings;

/** A chain of pooled buffers, given back to the pool in one call. */
public interface PooledBufferNode {
    PooledBuffer getBuffer();

    /** The next node, or null at the end of the chain. */
    PooledBufferNode next();
}
