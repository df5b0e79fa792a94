/*
 * Guava UnmodifiableIterator forwarding hasNext and next to a ListIterator over the list's
 * delegate, while remove stays unsupported through the parent. The constructor taking a
 * ListIterator lets the list-iterator subclass start at any index.
 */
package com.google.android.greetings;

import com.google.common.collect.UnmodifiableIterator;

import java.util.ListIterator;

/**
 * Read-only iterator over an UnmodifiableStringList.
 */
class UnmodifiableStringIterator extends UnmodifiableIterator {
    final ListIterator iterator;

    UnmodifiableStringIterator(UnmodifiableStringList list) {
        this(UnmodifiableStringList.getDelegate(list).listIterator());
    }

    UnmodifiableStringIterator(ListIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }
}
