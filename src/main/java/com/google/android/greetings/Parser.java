/*
 * Declares parsing one message type from a byte array into an untyped result.
 */
package com.google.android.greetings;

/**
 * Reads a message of one type from bytes.
 */
public interface Parser {
    Object parseFrom(byte[] data);
}
