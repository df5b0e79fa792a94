/*
 * Factory that builds a CachedTask from a TaskSource and the shared SignalExecutors executor.
 */
package com.google.android.greetings;

public final class CachedTaskSupplier implements InstanceFactory {
    private final ComponentModule configStore;
    private final ProviderRef provider;

    public CachedTaskSupplier(ComponentModule configStore, ProviderRef provider) {
        this.configStore = configStore;
        this.provider = provider;
    }

    /**
     * The provider is resolved again on each call and a new CachedTask is built each time, so
     * callers never share an instance.
     */
    @Override
    public final Object get() {
        TaskSource taskSource = (TaskSource) this.provider.get();
        return new CachedTask(taskSource, SignalExecutors.executor);
    }
}
