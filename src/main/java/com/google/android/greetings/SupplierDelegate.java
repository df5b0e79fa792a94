package com.google.android.greetings;

/**
 * Adapts a PayloadProvider to InstanceFactory; every get() calls provide() again, nothing cached.
 */
public final class SupplierDelegate implements InstanceFactory {
    private final PayloadProvider delegate;

    public SupplierDelegate(PayloadProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return this.delegate.provide();
    }
}
