/*
 * Lazily created singleton pairing a cached thread pool with a main-looper Handler: execute runs
 * the Callable on a pool thread, then posts the result so the callback always runs on the main
 * thread.
 */
package com.google.android.greetings;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task on a background thread and hands its result to a callback on the main thread.
 */
public class TaskRunner {

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    private static TaskRunner instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * synchronized so two threads calling at once cannot both create an instance.
     */
    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public <T> void execute(Callable<T> task, ResultCallback<T> callback) {
        executor.execute(() -> {
            T result = null;
            try {
                result = task.call();
            } catch (Exception e) {
                AppServices.getInstance().getLogger().logError("TaskRunner", "task failed", e);
            }
            // Copied into a final local so the posted lambda can capture it.
            final T delivered = result;
            handler.post(() -> {
                // A null callback is allowed; the task still runs and its result is dropped.
                if (callback != null) {
                    callback.onResult(delivered);
                }
            });
        });
    }
}
