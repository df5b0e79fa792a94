package com.google.android.greetings;

public final class NonNullStringFilter implements ObjectFilter {

    public static final NonNullStringFilter INSTANCE = new NonNullStringFilter();

    @Override
    public final boolean test(Object targetClass) {
        // A non-null non-String argument throws ClassCastException; null returns false.
        return (String)targetClass != null;
    }

    private NonNullStringFilter() {
    }
}
