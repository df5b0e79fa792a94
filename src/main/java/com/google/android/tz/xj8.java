package com.google.android.tz;

import com.google.android.greetings.MessageLiteOrBuilder;

/** MessageLiteOrBuilder under its obfuscated name. */
public interface xj8 extends MessageLiteOrBuilder {
}
