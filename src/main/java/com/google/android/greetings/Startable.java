package com.google.android.greetings;

/**
 * An interface for starting.
 */
public interface Startable {

    /**
     * Initiates start actions.
     */
    void start();
}
