package com.google.android.greetings;

public final class ProviderFactory2 implements InstanceFactory {
    private final ProviderRef provider;

    public ProviderFactory2(ProviderRef provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new FactoryOutput((FactoryInput) this.provider.get());
    }
}
