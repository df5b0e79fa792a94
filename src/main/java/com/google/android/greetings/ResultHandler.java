/*
 * One-method callback that takes any result as an untyped Object.
 */
package com.google.android.greetings;

public interface ResultHandler {
    void onResult(Object result);
}
