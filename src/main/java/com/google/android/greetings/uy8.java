package com.google.android.greetings;

/** MessageLiteOrBuilder under its obfuscated name. */
public interface uy8 extends MessageLiteOrBuilder {
}
