/*
 * Marks a wrapped list view of a multimap's values as RandomAccess, adding nothing else.
 */
package com.google.android.greetings;

import java.util.List;
import java.util.RandomAccess;

final class RandomAccessSubList extends WrappedListCollection implements RandomAccess {
    /**
     * All four arguments go straight to WrappedListCollection.
     */
    RandomAccessSubList(BackedMultimap owner, Object key, List list, WrappedCollection ancestor) {
        super(owner, key, list, ancestor);
    }
}
