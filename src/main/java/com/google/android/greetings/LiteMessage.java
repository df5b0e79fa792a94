package com.google.android.greetings;

/**
 * GeneratedMessageLite under the name some messages use.
 */
public abstract class LiteMessage extends GeneratedMessageLite {
}
