/*
 * Used only as a type token; the private constructor prevents outside instances.
 */
package com.google.android.greetings;

/** Marker that selects ArrayCodedInputStream's package constructor. */
final class CodedInputAccess {
    private CodedInputAccess() {}
}
