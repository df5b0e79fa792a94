/*
 * IOException wrapping the underlying cause with an int reason code; through
 * IOException(Throwable), its message is the cause's toString, or null without a cause.
 */
package com.google.android.greetings;

import java.io.IOException;

/** A UDP data source failure, with its reason code (2001 I/O, 2002 timeout, 2006 not allowed). */
public final class UdpSourceException extends IOException {
    public final int reason;

    public UdpSourceException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}
