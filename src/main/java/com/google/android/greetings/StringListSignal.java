/*
 * Wraps an ArrayList of strings; the list is stored as given, so later changes to it show through.
 */
package com.google.android.greetings;

import java.util.ArrayList;

/** A signal that is a list of strings. */
final class StringListSignal {
    final ArrayList<String> values;

    StringListSignal(ArrayList<String> values) {
        this.values = values;
    }
}
