/*
 * Extends List with a mutability check, a switch to read-only, and a copy that can be edited.
 */
package com.google.android.greetings;

import java.util.List;

/**
 * List held by a message; it is made read-only when its message is built.
 */
public interface ProtobufList extends List {
    boolean isModifiable();

    void makeImmutable();

    /** A modifiable copy of the list. */
    ProtobufList mutableCopy();
}
