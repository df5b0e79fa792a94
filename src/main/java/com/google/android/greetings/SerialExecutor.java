/*
 * Runs submitted tasks one at a time on a wrapped Executor. Each task is wrapped in SerialTask and
 * queued; only when no task is active does execute start the head of the queue. When a wrapper
 * finishes, it starts the next queued task. The deque and the active slot are guarded by the
 * shared lock.
 */
package com.google.android.greetings;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one after another on the given executor.
 */
public class SerialExecutor implements TaskQueue {
    private final Executor executor;
    private final ArrayDeque tasks;
    /**
     * The task currently handed to the executor, or null when nothing is running; while it is
     * non-null, new tasks only queue.
     */
    private Runnable active;
    /**
     * Package-private so SerialTask can lock the same object when it schedules the next task.
     */
    final Object lock;


    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    @Override
    public boolean hasPending() {
        synchronized(this.lock) {
            return !this.tasks.isEmpty();
        }
    }

    /**
     * Callers must hold lock. poll returns null on an empty queue, which resets active so the next
     * execute starts work at once.
     */
    void scheduleNext() {
        this.active = (Runnable)this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }

    }

    @Override
    public void execute(Runnable r) {
        synchronized(this.lock) {
            this.tasks.add(new SerialTask(this, r));
            // For example, submitting A then B starts A here, while B waits until A's wrapper
            // finishes.
            if (this.active == null) {
                this.scheduleNext();
            }

        }
    }

    static class SerialTask implements Runnable {
        final SerialExecutor serial;
        final Runnable task;

        SerialTask(SerialExecutor serial, Runnable task) {
            this.serial = serial;
            this.task = task;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } finally {
                synchronized(this.serial.lock) {
                    this.serial.scheduleNext();
                }
            }

        }
    }
}
