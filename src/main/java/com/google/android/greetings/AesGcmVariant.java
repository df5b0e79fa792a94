/*
 * Three prefix choices; NO_PREFIX means the ciphertext carries no prefix.
 */
package com.google.android.greetings;

/** How an AES-GCM ciphertext is prefixed: not at all, or with the key id. */
public enum AesGcmVariant {
    NO_PREFIX,
    TINK,
    CRUNCHY
}
