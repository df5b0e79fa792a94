/*
 * A single start method; what starting does is left to implementers.
 */
package com.google.android.greetings;

public interface WorkInitializer {
    void start();
}
