/*
 * Set membership here relies on Encoding's name-only equals and hashCode.
 */
package com.google.android.greetings;

import java.util.Set;

/** A destination that says which payload encodings it takes. */
public interface EncodingDestination extends EventDestination {
    Set<Encoding> getSupportedEncodings();
}
