package com.google.android.greetings;

/** Base of wrappers. */
public abstract class BaseStub {
}
