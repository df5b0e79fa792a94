/*
 * Reports through isReady whether the ads code may dispatch ads now.
 */
package com.google.android.greetings;

/** Says whether ads can be dispatched. */
public interface AdDispatcher {
    boolean isReady();
}
