package com.google.android.greetings;

/** A key in its proto form. */
public abstract class KeyProto {
}
