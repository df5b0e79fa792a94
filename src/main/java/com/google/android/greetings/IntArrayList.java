/*
 * An int list on top of ProtobufArrayList's elements: getInt unboxes, addInt boxes, and
 * mutableCopy makes a new mutable list.
 */
package com.google.android.greetings;

import java.util.ArrayList;

/**
 * Message list of ints, kept boxed in an ArrayList.
 */
final class IntArrayList extends ProtobufArrayList implements IntListLite {
    IntArrayList(ArrayList elements, boolean isMutable) {
        super(elements, isMutable);
    }

    @Override
    public int getInt(int index) {
        return (Integer) get(index);
    }

    @Override
    public void addInt(int value) {
        add(value);
    }

    @Override
    public ProtobufList mutableCopy() {
        // The copy gets its own ArrayList, so changing it leaves this list's elements as they
        // were.
        return new IntArrayList(new ArrayList(elements), true);
    }
}
