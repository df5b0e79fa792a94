/*
 * A List view of one key's values in a BackedMultimap. Positional reads and writes go to the
 * delegate list after refreshIfEmpty. Every size change is added to the multimap's total; the
 * first value added puts the key into the map, and the last value removed takes it out.
 */
package com.google.android.greetings;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * One key's values in a BackedMultimap, as a List; see WrappedCollection.
 */
class WrappedListCollection extends WrappedCollection implements List {
    WrappedListCollection(BackedMultimap multimap, Object key, List delegate, WrappedCollection ancestor) {
        super(multimap, key, delegate, ancestor);
    }

    private List list() {
        refreshIfEmpty();
        return (List) delegate;
    }

    private void addToTotal(int change) {
        BackedMultimap.setTotalSize(map, BackedMultimap.getTotalSize(map) + change);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        // The size is taken before the change, so the total grows by exactly the number added: a
        // list of two values with three added gives a change of three.
        int oldSize = size();
        boolean changed = list().addAll(index, collection);
        if (changed) {
            addToTotal(delegate.size() - oldSize);
            if (oldSize == 0) {
                putIntoMap();
            }
        }
        return changed;
    }

    @Override
    public Object get(int index) {
        return list().get(index);
    }

    @Override
    public Object set(int index, Object element) {
        // Replacing a value keeps the count, so neither the total nor the map changes.
        return list().set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        boolean wasEmpty = isEmpty();
        list().add(index, element);
        addToTotal(1);
        if (wasEmpty) {
            putIntoMap();
        }
    }

    @Override
    public Object remove(int index) {
        Object value = list().remove(index);
        addToTotal(-1);
        removeIfEmpty();
        return value;
    }

    @Override
    public int indexOf(Object o) {
        return list().indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return list().lastIndexOf(o);
    }

    @Override
    public ListIterator listIterator() {
        refreshIfEmpty();
        return new CollectionListIterator(this);
    }

    @Override
    public ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new CollectionListIterator(this, index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // A sublist of a sublist records the outermost list as its ancestor, not the sublist it
        // came from.
        return map.wrapList(key, list().subList(fromIndex, toIndex), ancestor == null ? this : ancestor);
    }
}
