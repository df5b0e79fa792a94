/*
 * A single-method interface, so a lambda can serve as the writer.
 */
package com.google.android.greetings;

/** Writes a value into the object it is given. */
public interface ValueConsumer {
    void apply(Object target);
}
