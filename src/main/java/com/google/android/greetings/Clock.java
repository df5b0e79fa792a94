/*
 * One method that reports the current time as a long.
 */
package com.google.android.greetings;

public interface Clock {
    long getTime();
}
