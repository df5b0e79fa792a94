package com.google.android.greetings;

/** Parameters of a ContextAction. */
public interface ActionParams {
}
