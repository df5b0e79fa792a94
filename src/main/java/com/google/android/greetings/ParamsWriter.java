/*
 * Declares one method that writes parameters into an untyped target object.
 */
package com.google.android.greetings;

/** Writes parameters into the request data it is given. */
public interface ParamsWriter {
    void writeTo(Object target);
}
