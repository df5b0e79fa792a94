package com.google.android.greetings;

/**
 * Tells which elements a filtered collection shows.
 */
interface ElementFilter {
    boolean matches(Object element);
}
