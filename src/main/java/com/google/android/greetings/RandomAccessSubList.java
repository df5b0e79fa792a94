package com.google.android.greetings;

import java.util.List;
import java.util.RandomAccess;

final class RandomAccessSubList extends KeyedList implements RandomAccess {
    RandomAccessSubList(KeyedListMap owner, Object key, List list, KeyedCollection ancestor) {
        super(owner, key, list, ancestor);
    }
}
