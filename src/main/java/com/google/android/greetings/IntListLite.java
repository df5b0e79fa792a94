/*
 * Message list with int access that avoids handling boxed values.
 */
package com.google.android.greetings;

/**
 * Message list of ints.
 */
public interface IntListLite extends ProtobufList {
    int getInt(int index);

    void addInt(int value);
}
