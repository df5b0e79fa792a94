/*
 * Records the primitive class a factory produces, while subclasses build the primitive from a
 * KeyProto and signal failure with GeneralSecurityException.
 */
package com.google.android.greetings;

import java.security.GeneralSecurityException;

/** Makes a primitive of one class from a key proto. */
public abstract class PrimitiveFactory {
    public final Class primitiveClass;

    public PrimitiveFactory(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract Object getPrimitive(KeyProto keyProto) throws GeneralSecurityException;
}
