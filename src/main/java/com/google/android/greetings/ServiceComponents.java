/*
 * Bundles a service's name, its Android context and its collaborators into package-visible final
 * fields. The constructor sets each field once and checks nothing, so a null argument stays null.
 * Callers read the fields directly, and the object stays a fixed snapshot of what it was given.
 */
package com.google.android.greetings;

import android.content.Context;

/** The parts a service works with. */
public final class ServiceComponents {
    final String name;
    final ConfigStore config;
    final Context context;
    final SettingsStore settings;
    final SessionData session;
    final ClientOptions clientOptions;
    final AnalyticsLogger analytics;
    final ErrorLogger errorLogger;

    public ServiceComponents(String name, ConfigStore config, Context context, SettingsStore settings, SessionData session, ClientOptions clientOptions, AnalyticsLogger analytics, ErrorLogger errorLogger) {
        this.name = name;
        this.config = config;
        this.context = context;
        this.settings = settings;
        this.session = session;
        this.clientOptions = clientOptions;
        this.analytics = analytics;
        this.errorLogger = errorLogger;
    }
}
