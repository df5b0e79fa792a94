/*
 * Contract for opening a Channel for a request within a timeout in milliseconds, and for closing
 * it.
 */
package com.google.android.greetings;

import java.io.IOException;

public interface Transport {
    Channel open(Request request, long timeoutMs) throws IOException;

    void close();
}
