package com.google.android.greetings;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

/**
 * Manages a collection wrapped as a value for {@link BackedMultimap}. As
 * collections are added or removed, this class will ensure that the collection is removed from the
 * map if it is empty and added if it becomes non-empty.
 */
abstract class WrappedCollection extends AbstractCollection {
    final Object key;
     Collection delegate;
    final BackedMultimap map;
    final WrappedCollection ancestor;
    final Collection ancestorDelegate;

    WrappedCollection(BackedMultimap multimap,
                      Object key,
                      Collection delegate,
                      WrappedCollection ancestor) {
        this.map = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = (ancestor == null) ? null : ancestor.delegate;
    }

    /**
     * If the delegate collection is empty, but the multimap has values for the key, replace
     * the delegate with the new collection for the key.
     *
     * <p>For a subcollection, refresh its ancestor and validate that the ancestor delegate hasn't
     * changed.
     */
    final void refreshIfEmpty() {
        WrappedCollection ancestor = this.ancestor;
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            if (this.ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection newDelegate = (Collection) BackedMultimap.getBackingMap(map).get(key);
            if (newDelegate != null) {
                delegate = newDelegate;
            }
        }
    }

    /**
     * If collection is empty, remove it from the backing map. For subcollections, check whether
     * the ancestor collection is empty.
     */
    final void removeIfEmpty() {
        WrappedCollection ancestor = this.ancestor;
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            BackedMultimap.getBackingMap(map).remove(key);
        }
    }

    /**
     * Puts the delegate into the backing map; for subcollections, the ancestor does it.
     */
    final void putIntoMap() {
        WrappedCollection ancestor = this.ancestor;
        if (ancestor != null) {
            ancestor.putIntoMap();
        } else {
            BackedMultimap.getBackingMap(map).put(key, delegate);
        }
    }

    @Override
    public final Iterator iterator() {
        refreshIfEmpty();
        return new WrappedCollectionIterator(this);
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        refreshIfEmpty();
        return delegate.equals(object);
    }

    @Override
    public final int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }

    @Override
    public final boolean add(Object value) {
        refreshIfEmpty();
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(value);
        if (changed) {
            BackedMultimap.setTotalSize(map, BackedMultimap.getTotalSize(map) + 1);
            if (wasEmpty) {
                putIntoMap();
            }
        }
        return changed;
    }

    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size(); // calls refreshIfEmpty
        boolean changed = delegate.addAll(collection);
        if (changed) {
            int newSize = delegate.size();
            BackedMultimap.setTotalSize(map,
                    BackedMultimap.getTotalSize(map) + (newSize - oldSize));
            if (oldSize == 0) {
                putIntoMap();
            }
        }
        return changed;
    }

    @Override
    public final boolean contains(Object o) {
        refreshIfEmpty();
        return delegate.contains(o);
    }

    @Override
    public final boolean containsAll(Collection c) {
        refreshIfEmpty();
        return delegate.containsAll(c);
    }

    @Override
    public final void clear() {
        int oldSize = size(); // calls refreshIfEmpty
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        BackedMultimap.setTotalSize(map,
                BackedMultimap.getTotalSize(map) - oldSize);
        removeIfEmpty();
    }

    @Override
    public final boolean remove(Object o) {
        refreshIfEmpty();
        boolean changed = delegate.remove(o);
        if (changed) {
            BackedMultimap.setTotalSize(map, BackedMultimap.getTotalSize(map) - 1);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size(); // calls refreshIfEmpty
        boolean changed = delegate.removeAll(c);
        if (changed) {
            int newSize = delegate.size();
            BackedMultimap.setTotalSize(map,
                    BackedMultimap.getTotalSize(map) + (newSize - oldSize));
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection c) {
        Objects.requireNonNull(c);
        int oldSize = size(); // calls refreshIfEmpty
        boolean changed = delegate.retainAll(c);
        if (changed) {
            int newSize = delegate.size();
            BackedMultimap.setTotalSize(map,
                    BackedMultimap.getTotalSize(map) + (newSize - oldSize));
            removeIfEmpty();
        }
        return changed;
    }
}
