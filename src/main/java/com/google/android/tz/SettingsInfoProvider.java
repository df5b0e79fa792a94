/*
 * Supplies a fixed SettingsInfo object by passing it to the InstanceProvider constructor.
 */
package com.google.android.tz;

import com.google.android.greetings.InstanceProvider;

/** Provides the settings information. */
public final class SettingsInfoProvider extends InstanceProvider<SettingsInfo> {
    public SettingsInfoProvider(SettingsInfo settings) {
        super(settings);
    }
}
