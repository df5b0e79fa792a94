/*
 * Factory helpers that return a MutablePrefsMap, either built with fixed arguments or filled from
 * given entries.
 */
package com.google.android.greetings;

import java.util.Arrays;

public abstract class ValueBuilders {

    public static final PrefsMap createDefault() {
        return new MutablePrefsMap(null, true, 1, null);
    }

    public static final MutablePrefsMap createWithPairs(final PrefsMap.Entry... pairs) {
        final MutablePrefsMap builder = new MutablePrefsMap(null, false, 1, null);
        // putAll receives a copy of the varargs array, not the array itself.
        builder.putAll(Arrays.copyOf(pairs, pairs.length));
        return builder;
    }


}
