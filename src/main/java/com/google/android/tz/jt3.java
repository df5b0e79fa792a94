/*
 * The private constructor keeps any other class from creating an instance.
 */
package com.google.android.tz;

/** Message held by bs3 and bu3; its fields are not in the code. */
final class jt3 {
    private jt3() {}
}
