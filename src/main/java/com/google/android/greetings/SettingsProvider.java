/*
 * Hands the given ServiceSettings to InstanceProvider; the subclass only fixes the type.
 */
package com.google.android.greetings;

/** Provides the settings of the service client. */
public final class SettingsProvider extends InstanceProvider<ServiceSettings> {
    public SettingsProvider(ServiceSettings settings) {
        super(settings);
    }
}
