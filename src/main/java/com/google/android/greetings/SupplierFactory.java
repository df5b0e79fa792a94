/*
 * create returns the instance held by SupplierFactoryHolder, and get builds a new SuppliedObject
 * on every call.
 */
package com.google.android.greetings;

public final class SupplierFactory implements InstanceFactory {

    public static SupplierFactory create() {
        return SupplierFactoryHolder.instance();
    }

    @Override
    public final Object get() {
        return new SuppliedObject();
    }
}
