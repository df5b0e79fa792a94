/*
 * Two levels; DEFAULT is declared first, so its ordinal is 0 and HIGHEST's is 1.
 */
package com.google.android.greetings;

public enum EventPriority {
    DEFAULT,
    HIGHEST
}
