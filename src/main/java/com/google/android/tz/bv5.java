/*
 * Factory that builds an av5 from three providers. Each call to get reads all three providers
 * afresh, in the order name, user, settings. It then passes their values to the av5 constructor in
 * that order.
 */
package com.google.android.tz;

import com.google.android.greetings.InstanceFactory;
import com.google.android.greetings.ProviderRef;

public final class bv5 implements InstanceFactory {
    private final ProviderRef userProvider;
    private final ProviderRef nameProvider;
    private final ProviderRef settingsProvider;

    @Override
    public final Object get() {
        // Casts the provider refs to their concrete types; a provider of another type makes get
        // throw ClassCastException.
        String name = ((NameProvider) nameProvider).get();
        UserInfo userInfo = (UserInfo) userProvider.get();
        SettingsInfo settingsInfo = ((SettingsInfoProvider) settingsProvider).get();
        return new av5(name, userInfo, settingsInfo);
    }

    /**
     * Arguments come name first, unlike the field order, so callers must pass the name provider
     * before the user provider.
     */
    public bv5(final ProviderRef nameProvider,
               final ProviderRef userProvider,
               final ProviderRef settingsProvider) {
        this.nameProvider = nameProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
    }
}
