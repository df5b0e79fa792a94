/*
 * Makes a new FactoryOutput on every get from whatever the ProviderRef returns; a value that isn't
 * a FactoryInput fails the cast with ClassCastException.
 */
package com.google.android.greetings;

public final class FactoryOutputProvider implements InstanceFactory {
    private final ProviderRef provider;

    public FactoryOutputProvider(ProviderRef provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new FactoryOutput((FactoryInput) this.provider.get());
    }
}
