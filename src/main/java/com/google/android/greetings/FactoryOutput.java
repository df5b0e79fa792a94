/*
 * Wraps the FactoryInput it was made from in a final field that is set once, at construction.
 */
package com.google.android.greetings;

/** Made from a FactoryInput. */
public final class FactoryOutput {
    final FactoryInput input;

    public FactoryOutput(FactoryInput input) {
        this.input = input;
    }
}
