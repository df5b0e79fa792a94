/*
 * Wraps an int list and a converter without copying. Every get converts again, so results follow
 * later changes to the numbers and are never cached.
 */
package com.google.android.greetings;

import java.util.AbstractList;

/**
 * Read-only view of an int list, each number turned into its value by the converter.
 */
final class ConvertedList extends AbstractList {
    private final IntListLite numbers;
    private final IntListConverter converter;

    ConvertedList(IntListLite numbers, IntListConverter converter) {
        this.numbers = numbers;
        this.converter = converter;
    }

    /**
     * Writes are not overridden, so AbstractList's add and set throw
     * UnsupportedOperationException.
     */
    @Override
    public Object get(int index) {
        return converter.convert(numbers.getInt(index));
    }

    @Override
    public int size() {
        return numbers.size();
    }
}
