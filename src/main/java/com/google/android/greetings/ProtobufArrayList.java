/*
 * ListBase list that forwards every read and write to a wrapped ArrayList. Writes call
 * ensureIsMutable before changing anything, and add and remove raise modCount so iterators can
 * detect structural changes; set does not, since it changes no size.
 */
package com.google.android.greetings;

import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * Message list kept in an ArrayList.
 */
class ProtobufArrayList extends ListBase implements RandomAccess {
    final ArrayList elements;

    /**
     * The given ArrayList is kept as is, not copied, so later changes through either reference
     * show in both.
     */
    ProtobufArrayList(ArrayList elements, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
    }

    @Override
    public final Object get(int index) {
        return elements.get(index);
    }

    @Override
    public final int size() {
        return elements.size();
    }

    @Override
    public final Object set(int index, Object element) {
        ensureIsMutable();
        return elements.set(index, element);
    }

    @Override
    public final void add(int index, Object element) {
        ensureIsMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        modCount++;
        return elements.remove(index);
    }

    /**
     * The copy is shallow: a new ArrayList holding the same element references, marked mutable
     * whatever this list's own state.
     */
    @Override
    public ProtobufList mutableCopy() {
        return new ProtobufArrayList(new ArrayList(elements), true);
    }
}
