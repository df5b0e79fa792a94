/*
 * Applies one action to a listener passed as Object.
 */
package com.google.android.greetings;

/** One action applied to a listener. */
public interface ListenerAction {
    void invoke(Object listener);
}
