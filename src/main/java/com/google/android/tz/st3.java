/*
 * The private constructor keeps any other class from creating an instance.
 */
package com.google.android.tz;

/** Message held by bu3; its fields are not in the code. */
final class st3 {
    private st3() {}
}
