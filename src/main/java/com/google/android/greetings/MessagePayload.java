/*
 * Gives a payload's value, and its attributes through a raw Supplier.
 */
package com.google.android.greetings;

import java.util.function.Supplier;

/** Payload of a message: a value and its attributes. */
public interface MessagePayload {
    Object get();

    Supplier getAttributes();
}
