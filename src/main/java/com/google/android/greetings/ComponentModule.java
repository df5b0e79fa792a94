package com.google.android.greetings;

/** A module of the ads component. */
public interface ComponentModule {
}
