/*
 * Holds one RegistryImpl, created when the class initializes and returned by every getRegistry
 * call.
 */
package com.google.android.greetings;

abstract class RegistryHolder {

    private static final RegistryImpl registry;

    static {
        registry = new RegistryImpl();
    }

    static RegistryImpl getRegistry() {
        return registry;
    }

}
