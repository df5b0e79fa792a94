/*
 * Forwards each list-iterator call to a delegate only after validateIterator runs, so every
 * operation is checked before it touches the list. add is the only method that does extra
 * bookkeeping on the owning multimap.
 */
package com.google.android.greetings;

import java.util.List;
import java.util.ListIterator;

/**
 * ListIterator over one key's list in a BackedMultimap. It keeps the multimap's total size and
 * key entry in step with additions made through it.
 */
final class CollectionListIterator extends WrappedCollectionIterator implements ListIterator
{
    final WrappedListCollection list;
    
    /**
     * The delegate starts at the given index of the underlying list, so the first next() returns
     * the element at that index.
     */
    public CollectionListIterator(final WrappedListCollection list, final int index) {
        super(list, ((List)list.delegate).listIterator(index));
        this.list = list;
    }
    
    /**
     * The superclass chooses the delegate iterator here.
     */
    CollectionListIterator(final WrappedListCollection list) {
        super(list);
        this.list = list;
    }
    
    public final void add(final Object o) {
        // Emptiness must be read before the insert. Afterwards the list always holds at least one
        // element, so a later check could not detect the first addition.
        final boolean empty = this.list.isEmpty();
        // Runs before the delegate call, so whatever it checks is checked before the list changes.
        this.validateIterator();
        ((ListIterator)this.delegateIterator).add(o);
        final BackedMultimap multimap = this.list.map;
        // The count rises by exactly one per add. For example, a total of 4 becomes 5.
        BackedMultimap.setTotalSize(multimap, BackedMultimap.getTotalSize(multimap) + 1);
        if (empty) {
            this.list.putIntoMap();
        }
    }
    
    public final boolean hasPrevious() {
        this.validateIterator();
        return ((ListIterator)this.delegateIterator).hasPrevious();
    }
    
    public final int nextIndex() {
        this.validateIterator();
        return ((ListIterator)this.delegateIterator).nextIndex();
    }
    
    public final Object previous() {
        this.validateIterator();
        return ((ListIterator)this.delegateIterator).previous();
    }
    
    public final int previousIndex() {
        this.validateIterator();
        return ((ListIterator)this.delegateIterator).previousIndex();
    }
    
    /**
     * set replaces an element without changing the size, so the multimap's total needs no update.
     */
    public final void set(final Object o) {
        this.validateIterator();
        ((ListIterator)this.delegateIterator).set(o);
    }
}
