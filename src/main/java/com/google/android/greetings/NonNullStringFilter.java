/*
 * A single shared predicate that accepts non-null values. The String cast throws
 * ClassCastException for any non-null value that is not a String.
 */
package com.google.android.greetings;

import java.util.function.Predicate;

public final class NonNullStringFilter implements Predicate {

    public static final NonNullStringFilter INSTANCE = new NonNullStringFilter();

    @Override
    public final boolean test(Object value) {
        return (String)value != null;
    }

    private NonNullStringFilter() {
    }
}
