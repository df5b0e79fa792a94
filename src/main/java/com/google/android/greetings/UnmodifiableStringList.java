/*
 * A read-only view of a LazyStringList that passes reads to the delegate. Writes are refused:
 * addByteString throws, and the add, set and remove methods inherited from AbstractList throw
 * UnsupportedOperationException. The iterators are built from this view, not from the delegate.
 */
package com.google.android.greetings;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements LazyStringList, RandomAccess {

    private final LazyStringList delegate;

    public UnmodifiableStringList(LazyStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        // Elements are cast to String, so a delegate element of any other type throws
        // ClassCastException.
        return (String) this.delegate.get(index);
    }

    @Override
    public final void addByteString(ByteString bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final LazyStringList asByteStringList() {
        // Returns this view rather than the delegate, so the result stays read-only.
        return this;
    }

    @Override
    public final Object getByteString(int index) {
        return this.delegate.getByteString(index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final List getUnderlyingList() {
        // Returns whatever the delegate returns.
        return this.delegate.getUnderlyingList();
    }

    @Override
    public final Iterator iterator() {
        return new UnmodifiableStringIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new UnmodifiableStringListIterator(this, index);
    }

    /**
     * Static accessor that gives other classes in this package the wrapped delegate.
     */
    static LazyStringList getDelegate(UnmodifiableStringList list) {
        return list.delegate;
    }
}
