/*
 * Builds a KeyPrimitive from a key proto by casting the proto to SecretKeyProto and passing its
 * key value as a byte array.
 */
package com.google.android.greetings;

import java.security.GeneralSecurityException;

final class KeyTypeFactory extends PrimitiveFactory {
    KeyTypeFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object getPrimitive(KeyProto keyProto) throws GeneralSecurityException {
        // A proto of any other type throws ClassCastException, not GeneralSecurityException.
        SecretKeyProto secretKeyProto = (SecretKeyProto) keyProto;
        return new KeyPrimitive(secretKeyProto.getKeyValue().toByteArray());
    }
}
