/*
 * MediaExtractor that holds an int of flags, fixed at construction.
 */
package com.google.android.greetings;

public final class StreamExtractor implements MediaExtractor {
    public final int flags;

    public StreamExtractor(int flags) {
        this.flags = flags;
    }
}
