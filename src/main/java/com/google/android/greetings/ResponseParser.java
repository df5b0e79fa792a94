package com.google.android.greetings;

/** Parses ad responses. */
public interface ResponseParser {
}
