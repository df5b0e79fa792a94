/*
 * Presents the matching elements of a backing collection as a set. It filters lazily on every
 * pass, so later changes to the backing collection show through.
 */
package com.google.android.greetings;

import com.google.common.collect.Iterators;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only set view of the elements of a collection that pass a filter.
 */
class FilteringCollection extends AbstractSet {
    final Collection unfiltered;
    final ElementFilter filter;

    FilteringCollection(Collection unfiltered, ElementFilter filter) {
        this.unfiltered = unfiltered;
        this.filter = filter;
    }

    @Override
    public Iterator iterator() {
        return Iterators.filter(unfiltered.iterator(), filter::matches);
    }

    @Override
    public int size() {
        // Nothing is cached: each call walks the whole backing collection and tests every element.
        return Iterators.size(iterator());
    }
}
