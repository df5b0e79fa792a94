/*
 * Keeps the given byte array by reference in a public final field.
 */
package com.google.android.greetings;

/** The primitive built over a key's bytes. */
public final class KeyPrimitive {
    public final byte[] key;

    public KeyPrimitive(byte[] key) {
        this.key = key;
    }
}
