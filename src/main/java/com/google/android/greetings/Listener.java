package com.google.android.greetings;

/** Listener set on a Controller. */
public interface Listener {
}
