/*
 * Holds a single mutable static int style identifier.
 */
package com.google.android.greetings;

public abstract class StyleResources {
    public static int style_7f130144 = 2132017476;
}
