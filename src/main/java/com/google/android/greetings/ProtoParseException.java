/*
 * IOException subclass for unreadable protocol-buffer input, so code that catches IOException also
 * catches it. The package-private constructor and three static factories keep the messages fixed:
 * truncated input, a general parse failure, or a negative size.
 */
package com.google.android.greetings;

import java.io.IOException;

/**
 * Protocol-buffer input that can't be read.
 */
public class ProtoParseException extends IOException {
    ProtoParseException(String message) {
        super(message);
    }

    static ProtoParseException truncatedMessage() {
        return new ProtoParseException("input ended before the end of the message");
    }

    static ProtoParseException parseFailure() {
        return new ProtoParseException("message could not be parsed");
    }

    static ProtoParseException negativeSize() {
        return new ProtoParseException("message had a negative size");
    }
}
