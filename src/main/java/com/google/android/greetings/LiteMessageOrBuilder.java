package com.google.android.greetings;

/**
 * MessageLiteOrBuilder under the name some messages use.
 */
public interface LiteMessageOrBuilder extends MessageLiteOrBuilder {
}
