/*
 * Hands out 65536-byte buffers, reusing released ones from a stack kept in the buffers array, with
 * count as the stack top. allocate pops a pooled buffer or creates a new one, and counts every
 * buffer handed out in allocatedCount. release and releaseAll push buffers back, decrement that
 * count and call notifyAll on the pool's monitor. setTargetSize and trim drop pooled buffers
 * beyond what the target size needs, after subtracting those still out.
 */
package com.google.android.greetings;

import java.util.Arrays;

public final class BufferPool {
    private int allocatedCount;
    private int targetSize;
    private int count = 0;
    private PooledBuffer[] buffers = new PooledBuffer[100];

    public final synchronized int getAllocatedBytes() {
        // Counts only buffers currently handed out, at 65536 bytes each; pooled buffers are not
        // included.
        return allocatedCount * 65536;
    }

    public final PooledBuffer allocate() {
        PooledBuffer buffer;
        int allocated;
        synchronized (this) {
            allocatedCount++;
            int available = count;
            if (available > 0) {
                PooledBuffer[] pool = this.buffers;
                available--;
                count = available;
                buffer = pool[available];
                // getClass acts as a null check on the popped slot before the slot is cleared.
                buffer.getClass();
                pool[available] = null;
            } else {
                buffer = new PooledBuffer(new byte[65536], 0);
                allocated = this.allocatedCount;
                PooledBuffer[] pool = this.buffers;
                int length = pool.length;
                // Doubles the array once more buffers are out than it has slots, so the stack has
                // room for every outstanding buffer when they are released.
                if (allocated > length) {
                    this.buffers = Arrays.copyOf(pool, length + length);
                }
            }
        }
        return buffer;
    }

    public final synchronized void release(PooledBuffer buffer) {
        PooledBuffer[] pool = this.buffers;
        int index = this.count;
        this.count = index + 1;
        pool[index] = buffer;
        this.allocatedCount--;
        notifyAll();
    }

    public final synchronized void releaseAll(PooledBufferNode node) {
        while (node != null) {
            PooledBuffer[] pool = this.buffers;
            int index = this.count;
            this.count = index + 1;
            pool[index] = node.getBuffer();
            this.allocatedCount--;
            node = node.next();
        }
        notifyAll();
    }

    public final synchronized void trim() {
        setTargetSize(0);
    }

    public final synchronized void setTargetSize(int size) {
        int previousSize = this.targetSize;
        this.targetSize = size;
        if (size < previousSize) {
            trimToTargetSize();
        }
    }

    public final synchronized void trimToTargetSize() {
        int size = this.targetSize;
        // Number of buffers to keep: the target rounded up to whole 65536-byte buffers, less those
        // allocated, never below zero. Example: a target of 200000 gives 4; with 1 allocated, 3
        // pooled buffers stay and the rest are nulled out.
        int max = Math.max(0, (size + 65535) / 65536 - this.allocatedCount);
        int available = this.count;
        if (max >= available) {
            return;
        }
        Arrays.fill(this.buffers, max, available, null);
        this.count = max;
    }

    public BufferPool(boolean zeroFillAllocations, int targetSize) {
    }
}
