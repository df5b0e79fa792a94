/*
 * Receives a listener, typed only as Object, to act on.
 */
package com.google.android.greetings;

public interface EventCallback {
    void accept(Object listener);
}
