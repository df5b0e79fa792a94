/*
 * Holds one SupplierFactory created when the class initialises; instance() always returns that
 * same object.
 */
package com.google.android.greetings;

/** Holds the one SupplierFactory. */
final class SupplierFactoryHolder {
    private static final SupplierFactory INSTANCE = new SupplierFactory();

    static SupplierFactory instance() {
        return INSTANCE;
    }

    private SupplierFactoryHolder() {
    }
}
