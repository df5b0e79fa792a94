/*
 * Builds a ServiceComponents object from eight injected providers, calling each provider on every
 * get and passing the results to the constructor in a fixed order. Seven providers are read
 * through get and cast to their expected types. The client provider is instead cast to
 * ProviderHolder and read through getClientOptions. A provider that yields the wrong type fails
 * with ClassCastException at its cast.
 */
package com.google.android.greetings;

import android.content.Context;

public final class ServiceComponentFactory implements InstanceFactory {
    private final ProviderRef nameProvider;
    private final ProviderRef configProvider;
    private final ProviderRef contextProvider;
    private final ProviderRef settingsProvider;
    private final ProviderRef storageProvider;
    private final ProviderRef clientProvider;
    private final ProviderRef analyticsProvider;
    private final ProviderRef loggerProvider;

    /**
     * Order matters: all eight parameters share one type, so swapped arguments still compile, then
     * either fail at the casts in get or wire the wrong values.
     */
    public ServiceComponentFactory(ProviderRef nameProvider,
                                   ProviderRef configProvider,
                                   ProviderRef contextProvider,
                                   ProviderRef settingsProvider,
                                   ProviderRef storageProvider,
                                   ProviderRef clientProvider,
                                   ProviderRef analyticsProvider,
                                   ProviderRef loggerProvider) {
        this.nameProvider = nameProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        String name = (String) this.nameProvider.get();
        ConfigStore config = (ConfigStore) this.configProvider.get();
        Context context = (Context) this.contextProvider.get();
        SettingsStore settings = (SettingsStore) this.settingsProvider.get();
        SessionData session = (SessionData) this.storageProvider.get();
        // This reference must itself be a ProviderHolder, not just supply one through get.
        ClientOptions clientConfig = ((ProviderHolder) this.clientProvider).getClientOptions();
        AnalyticsLogger analytics = (AnalyticsLogger) this.analyticsProvider.get();
        ErrorLogger logger = (ErrorLogger) this.loggerProvider.get();

        // Arguments follow the ServiceComponents constructor's order, which matches the field
        // order here.
        return new ServiceComponents(name, config, context, settings, session, clientConfig, analytics, logger);
    }
}
