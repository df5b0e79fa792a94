/*
 * Fixed seven-entry lookup; code 1 reads index 0 and code 7 reads index 6.
 */
package com.google.android.greetings;

/**
 * Maps a dynamicMethod code minus one to the case that ConfigMessage and ConfigMessage2 handle it in.
 */
final class ActionMap {
    static final int[] METHOD_INDEX = {6, 7, 3, 1, 2, 4, 5};

    private ActionMap() {}
}
