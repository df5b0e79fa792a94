/*
 * Keeps preferences in a map that putAll fills and asMap shows read-only, while the frozen flag is
 * fixed at construction.
 */
package com.google.android.greetings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Preferences that can be changed until they are frozen.
 */
public final class MutablePrefsMap extends PrefsMap {
    private final Map map;
    private final boolean frozen;

    /** Bit 1 of defaults leaves map out: a new empty map is used. */
    MutablePrefsMap(Map map, boolean startFrozen, int defaults, DefaultConstructorMarker unused) {
        // When the bit is clear the given map is kept by reference, so putAll also writes into the
        // caller's map.
        this.map = (defaults & 1) != 0 ? new LinkedHashMap() : map;
        this.frozen = startFrozen;
    }

    @Override
    public Map asMap() {
        return Collections.unmodifiableMap(map);
    }

    public void putAll(Entry... entries) {
        // The check comes before any write, so a frozen map is never partly changed.
        if (frozen) {
            throw new IllegalStateException("frozen preferences can't be changed");
        }
        for (Entry entry : entries) {
            map.put(entry.key, entry.value);
        }
    }
}
