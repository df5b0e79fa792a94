/*
 * Holds one IntVerifier lambda, shared as INSTANCE; the class itself can't be instantiated.
 */
package com.google.android.greetings;

/**
 * Verifier of EventSettingsProto's enum field. The enum's values are not in the code, so no number
 * is refused.
 */
final class SettingsVerifier {
    static final IntVerifier INSTANCE = number -> true;

    private SettingsVerifier() {}
}
