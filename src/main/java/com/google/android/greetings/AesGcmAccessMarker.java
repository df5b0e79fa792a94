/*
 * Has only a private constructor, so no instance can be created elsewhere.
 */
package com.google.android.greetings;

/** Marks the package-private constructor of AesGcmParameters. */
final class AesGcmAccessMarker {
    private AesGcmAccessMarker() {
    }
}
