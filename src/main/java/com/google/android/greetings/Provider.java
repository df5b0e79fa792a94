/*
 * Single-method interface through which callers obtain a Handle.
 */
package com.google.android.greetings;

public interface Provider {
    Handle getHandle();
}
