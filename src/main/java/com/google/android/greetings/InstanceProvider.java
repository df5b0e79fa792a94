/*
 * A ProviderRef whose get always returns the one instance given to the constructor.
 */
package com.google.android.greetings;

/** Provides one given instance. */
public class InstanceProvider<T> implements ProviderRef {
    private final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
