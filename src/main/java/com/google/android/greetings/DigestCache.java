/*
 * Base for hashing helpers that share one lazily created MessageDigest stored in a static field,
 * so every subclass instance gets the same object. Subclasses implement hash and obtain the digest
 * through getDigest.
 */
package com.google.android.greetings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestCache {
    /**
     * Stays null until a getInstance call succeeds; once set it is returned on every later call.
     */
    private static MessageDigest digest = null;
    protected final Object lock = new Object();

    /**
     * Returns the cached digest if present; otherwise makes two getInstance attempts, ignoring
     * NoSuchAlgorithmException, and returns null if both throw.
     */
    protected final MessageDigest getDigest() {
        synchronized (this.lock) {
            if (digest != null) {
                return digest;
            }
            // two attempts to obtain the digest instance
            int i = 0;
            while (i < 2) {
                i++;
                try {
                    digest = MessageDigest.getInstance("");
                } catch (NoSuchAlgorithmException unused) {
                }
            }
            return digest;
        }
    }

    abstract byte[] hash(String input);
}
