/*
 * Iterates one key's values in a BackedMultimap. Each read checks that the wrapped collection
 * still uses the same delegate. A removal also lowers the multimap's total size and drops the key
 * entry once the values run out.
 */
package com.google.android.greetings;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

/**
 * Iterator over a WrappedCollection; a removal through it keeps the multimap's total and key entry
 * in step.
 */
class WrappedCollectionIterator implements Iterator {
    final WrappedCollection collection;
    final Iterator delegateIterator;
    final Collection originalDelegate;

    WrappedCollectionIterator(WrappedCollection collection) {
        // A List delegate gets a ListIterator, which the field still treats as a plain Iterator.
        this(collection, collection.delegate instanceof List
                ? ((List) collection.delegate).listIterator()
                : collection.delegate.iterator());
    }

    WrappedCollectionIterator(WrappedCollection collection, Iterator delegateIterator) {
        this.collection = collection;
        this.originalDelegate = collection.delegate;
        this.delegateIterator = delegateIterator;
    }

    /** Throws if the collection's delegate was replaced after this iterator was made. */
    final void validateIterator() {
        // refreshIfEmpty runs before the comparison, so the check sees the delegate as it is after
        // that call.
        collection.refreshIfEmpty();
        if (collection.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        validateIterator();
        return delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        validateIterator();
        return delegateIterator.next();
    }

    @Override
    public final void remove() {
        // The removal hits the delegate first; if it throws, the total and the map stay as they
        // were.
        delegateIterator.remove();
        BackedMultimap.setTotalSize(collection.map, BackedMultimap.getTotalSize(collection.map) - 1);
        collection.removeIfEmpty();
    }
}
