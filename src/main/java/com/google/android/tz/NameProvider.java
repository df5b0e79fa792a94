/*
 * Supplies a fixed name string by passing it to the InstanceProvider constructor.
 */
package com.google.android.tz;

import com.google.android.greetings.InstanceProvider;

/** Provides a name. */
public final class NameProvider extends InstanceProvider<String> {
    public NameProvider(String name) {
        super(name);
    }
}
