package com.google.android.greetings;

/**
 * A message or its builder.
 */
public interface MessageLiteOrBuilder {
}
