/*
 * One static int shared by every caller; the private constructor prevents instances.
 */
package com.google.android.tz;

/** A value read while a client is built. */
final class n22 {
    static int v;

    private n22() {
    }
}
