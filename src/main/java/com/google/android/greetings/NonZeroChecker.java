/*
 * A stateless singleton verifier that accepts a number when ValueCodes.fromValue maps it to
 * anything other than zero.
 */
package com.google.android.greetings;

final class NonZeroChecker implements IntVerifier {
    static final IntVerifier INSTANCE = new NonZeroChecker();

    private NonZeroChecker() {}

    @Override
    public final boolean check(int number) {
        return ValueCodes.fromValue(number) != 0;
    }
}
