/*
 * Typed wrapper over InstanceProvider: the options go to the superclass, and getClientOptions
 * returns get() without a cast.
 */
package com.google.android.greetings;

/** Provides the client options of the ads code. */
public final class ProviderHolder extends InstanceProvider<ClientOptions> {
    public ProviderHolder(ClientOptions options) {
        super(options);
    }

    public ClientOptions getClientOptions() {
        return get();
    }
}
