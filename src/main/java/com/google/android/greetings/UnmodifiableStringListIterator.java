/*
 * Adds backward movement and indices to the forward iterator by delegating to a ListIterator that
 * starts at index; set and add always throw UnsupportedOperationException and the Guava parent
 * blocks remove, so the list cannot change through it.
 */
package com.google.android.greetings;

import java.util.ListIterator;

/**
 * Read-only list iterator over an UnmodifiableStringList.
 */
final class UnmodifiableStringListIterator extends UnmodifiableStringIterator implements ListIterator {
    UnmodifiableStringListIterator(UnmodifiableStringList list, int index) {
        // listIterator(index) throws IndexOutOfBoundsException unless 0 <= index <= size.
        super(UnmodifiableStringList.getDelegate(list).listIterator(index));
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
