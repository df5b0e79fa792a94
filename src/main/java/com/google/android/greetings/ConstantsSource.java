/*
 * A stateless type with one shared instance; the private constructor allows no others.
 */
package com.google.android.greetings;

/** Holder whose loading AbstractConstants makes sure of. */
final class ConstantsSource {
    static final ConstantsSource INSTANCE = new ConstantsSource();

    private ConstantsSource() {}
}
