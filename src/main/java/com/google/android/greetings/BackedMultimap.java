/*
 * Hands out wrapper lists for each key's values and keeps a stored total of all values. The static
 * accessors expose the backing map and that total to other classes in the package.
 */
package com.google.android.greetings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

/**
 * Multimap that keeps each key's values in a list in a backing map, and a running total of all
 * values. A key is in the backing map only while it has values.
 */
class BackedMultimap {
    private final Map backingMap;
    private int totalSize;

    BackedMultimap(Map backingMap) {
        this.backingMap = backingMap;
    }

    final int size() {
        // Returns the stored total without walking the map, so it is correct only while every
        // change also updates totalSize.
        return totalSize;
    }

    /** The key's values as a live list: changes to it go to the multimap. */
    final List get(Object key) {
        List list = (List) backingMap.get(key);
        // An absent key gets a new empty ArrayList, wrapped as is; get itself never puts that list
        // into the backing map.
        return wrapList(key, list == null ? new ArrayList() : list, null);
    }

    final List wrapList(Object key, List list, WrappedCollection ancestor) {
        // ArrayList implements RandomAccess, so a list made for an absent key always gets
        // RandomAccessSubList; other lists get WrappedListCollection. get passes a null ancestor.
        return list instanceof RandomAccess
                ? new RandomAccessSubList(this, key, list, ancestor)
                : new WrappedListCollection(this, key, list, ancestor);
    }

    static Map getBackingMap(BackedMultimap multimap) {
        return multimap.backingMap;
    }

    static int getTotalSize(BackedMultimap multimap) {
        return multimap.totalSize;
    }

    static void setTotalSize(BackedMultimap multimap, int totalSize) {
        multimap.totalSize = totalSize;
    }
}
