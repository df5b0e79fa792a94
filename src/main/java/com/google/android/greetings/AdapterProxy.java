/*
 * Keeps the listener passed to setListener; it is null until set, and each call replaces it.
 */
package com.google.android.greetings;

/** The adapter callback handed to a mediation adapter; it passes events to its listener. */
public class AdapterProxy implements AdapterCallback {
    Object listener;

    @Override
    public void setListener(Object listener) {
        this.listener = listener;
    }
}
