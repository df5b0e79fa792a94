/*
 * Passes the given AdSettings to InstanceProvider's constructor and adds nothing else.
 */
package com.google.android.greetings;

/** Provides the ad settings. */
public final class AdSettingsProvider extends InstanceProvider<AdSettings> {
    public AdSettingsProvider(AdSettings settings) {
        super(settings);
    }
}
