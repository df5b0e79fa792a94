/*
 * Hands out one given background executor through the shared InstanceProvider machinery.
 */
package com.google.android.greetings;

/** Provides the background executor. */
public final class BackgroundExecutorProvider extends InstanceProvider<BackgroundExecutor> {
    public BackgroundExecutorProvider(BackgroundExecutor executor) {
        super(executor);
    }
}
