package com.google.android.greetings;

/** A provider that makes what it provides. */
public interface InstanceFactory extends ProviderRef {
}
