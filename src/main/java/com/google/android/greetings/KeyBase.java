package com.google.android.greetings;

/** A key, as the key transforms take it. */
public abstract class KeyBase {
}
