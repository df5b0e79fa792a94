package com.google.android.greetings;

public final class ProviderFactory implements InstanceFactory {

    private final ProviderRef dependency;

    public ProviderFactory(ProviderRef dependency) {
        this.dependency = dependency;
    }

    @Override
    public final Object provide() {
        // Wraps the shared SignalExecutors background executor in a new ExecutorBoundComponent on
        // each call.
        AdExecutorService executor = SignalExecutors.backgroundExecutor;
        NullChecks.checkProvided(executor);
        return new ExecutorBoundComponent(executor);
    }
}
