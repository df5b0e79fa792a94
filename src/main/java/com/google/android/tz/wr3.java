/*
 * Exposes one shared IntVerifier lambda as INSTANCE; the private constructor prevents instances of
 * the class.
 */
package com.google.android.tz;

import com.google.android.greetings.IntVerifier;

/**
 * Verifier of the enum field of bs3 and bu3. The enum's values are not in the code, so no number is
 * refused.
 */
final class wr3 {
    static final IntVerifier INSTANCE = number -> true;

    private wr3() {}
}
