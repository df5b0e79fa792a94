/*
 * Abstract reader over a stream spec whose subclasses report progress through the final hooks.
 * transferStarted records the spec and zeroes the count, bytesTransferred adds each read, and
 * transferEnded drops the spec but keeps the count.
 */
package com.google.android.greetings;

import android.net.Uri;

import java.io.IOException;

/**
 * Base of a data source. Keeps the spec of the transfer that is open and the bytes read since it
 * started.
 */
public abstract class AbstractDataSource {
    public final boolean isNetwork;
    StreamSpec transferSpec;
    /**
     * Reset only by transferStarted, so it still holds the last total after transferEnded.
     */
    long transferredBytes;

    protected AbstractDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public abstract long open(StreamSpec dataSpec) throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract Uri getUri();

    public abstract void close() throws IOException;

    /** Called before the source opens: nothing is open yet, so there is nothing to keep. */
    protected final void transferInitializing(StreamSpec dataSpec) {
    }

    protected final void transferStarted(StreamSpec dataSpec) {
        transferSpec = dataSpec;
        transferredBytes = 0;
    }

    protected final void bytesTransferred(int bytes) {
        transferredBytes += bytes;
    }

    protected final void transferEnded() {
        transferSpec = null;
    }
}
