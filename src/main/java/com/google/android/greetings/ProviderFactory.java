/*
 * Each provide call builds a new ExecutorBoundComponent around the shared static SignalExecutors
 * executor. checkNotNull throws NullPointerException if that field is still null when provide
 * runs.
 */
package com.google.android.greetings;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class ProviderFactory implements InstanceFactory {

    private final ProviderRef dependency;

    public ProviderFactory(ProviderRef dependency) {
        this.dependency = dependency;
    }

    @Override
    public final Object provide() {
        ListeningExecutorService executor = SignalExecutors.executor;
        Preconditions.checkNotNull(executor);
        return new ExecutorBoundComponent(executor);
    }
}
