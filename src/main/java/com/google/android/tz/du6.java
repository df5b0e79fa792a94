/*
 * Single-method interface taking any object, so a lambda can implement it.
 */
package com.google.android.tz;

/** Takes an object. */
public interface du6 {
    void accept(Object obj);
}
