/*
 * Single method dispatching one event to a listener given as Object.
 */
package com.google.android.greetings;

public interface ListenerEvent {
    void dispatch(Object listener);
}
