/*
 * Tracks a single mutability flag for a ProtobufList. makeImmutable clears it for good, since no
 * method sets it back, and ensureIsMutable is the guard that throws on writes afterwards.
 */
package com.google.android.greetings;

import java.util.AbstractList;

/**
 * Base of the message lists: once made immutable, writes throw UnsupportedOperationException.
 */
abstract class ListBase extends AbstractList implements ProtobufList {
    private boolean isMutable;

    ListBase(boolean isMutable) {
        this.isMutable = isMutable;
    }

    @Override
    public final boolean isModifiable() {
        return isMutable;
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
