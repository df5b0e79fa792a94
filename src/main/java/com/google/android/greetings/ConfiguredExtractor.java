/*
 * A MediaExtractor that only keeps the flags it was built with, unchanged and final.
 */
package com.google.android.greetings;

public final class ConfiguredExtractor implements MediaExtractor {
    public final int flags;

    public ConfiguredExtractor(int flags) {
        this.flags = flags;
    }
}
