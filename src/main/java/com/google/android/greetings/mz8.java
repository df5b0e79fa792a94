package com.google.android.greetings;

/** Parser under its obfuscated name. */
public interface mz8 extends Parser {
}
