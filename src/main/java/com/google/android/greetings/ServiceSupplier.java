/*
 * Factory that builds a new ServiceClient on every get() from the context and settings of two
 * providers. The constructor accepts any ProviderRef, but get() casts them to ActivityProvider and
 * SettingsProvider, so other provider types fail there with ClassCastException.
 */
package com.google.android.greetings;

import android.content.Context;

public final class ServiceSupplier implements InstanceFactory {
    private final ProviderRef contextProvider;
    private final ProviderRef settingsProvider;

    public ServiceSupplier(ProviderRef contextProvider, ProviderRef settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ActivityProvider) this.contextProvider).getContext();
        ServiceSettings settings = ((SettingsProvider) this.settingsProvider).get();
        // Nothing is cached, so each call yields a distinct ServiceClient.
        return new ServiceClient(context, settings);
    }
}
