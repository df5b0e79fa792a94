/*
 * Single method that performs one call on a listener given as Object.
 */
package com.google.android.greetings;

/** One call made on a listener. */
public interface ListenerCall {
    void callOn(Object listener);
}
