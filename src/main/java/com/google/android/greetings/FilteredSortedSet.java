/*
 * Shows a sorted set through a filter, so only elements the filter matches are visible. It reuses
 * the backing set's comparator and finds first and last by skipping rejected elements. Each head,
 * tail or sub view wraps the backing set's matching view in a new filtered set with the same
 * filter, so changes to the backing set show through.
 */
package com.google.android.greetings;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

final class FilteredSortedSet extends FilteringCollection implements SortedSet {
    FilteredSortedSet(SortedSet sortedSet, ElementFilter filter) {
        super(sortedSet, filter);
    }

    @Override
    public final Comparator comparator() {
        return ((SortedSet) this.unfiltered).comparator();
    }

    @Override
    public final Object first() {
        // The getClass calls null-check the iterator and filter. The scan walks in sort order and
        // throws NoSuchElementException if nothing matches, an empty set included.
        Iterator it = this.unfiltered.iterator();
        it.getClass();
        ElementFilter filter = this.filter;
        filter.getClass();
        while (it.hasNext()) {
            Object element = it.next();
            if (filter.matches(element)) {
                return element;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).headSet(toElement), this.filter);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet) this.unfiltered;
        while (true) {
            Object last = sortedSet.last();
            if (this.filter.matches(last)) {
                return last;
            }
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).subSet(fromElement, toElement), this.filter);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).tailSet(fromElement), this.filter);
    }
}
