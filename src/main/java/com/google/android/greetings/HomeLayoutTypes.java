/*
 * Holds the home layout type codes as boxed Long constants; the private constructor keeps the
 * class from being instantiated.
 */
package com.google.android.greetings;

/**
 * The home screen layouts an app's homeLayoutType names. They are Long because App.homeLayoutType
 * is a Long and is compared with equals.
 */
public final class HomeLayoutTypes {
    public static final Long LAYOUT_101 = 101L;
    public static final Long LAYOUT_135 = 135L;
    public static final Long LAYOUT_1351 = 1351L;
    public static final Long LAYOUT_136 = 136L;

    private HomeLayoutTypes() {
    }
}
