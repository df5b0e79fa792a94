/*
 * An empty class with a private constructor and no state.
 */
package com.google.android.tz;

/** Marks the package-private constructor of CryptoPatternHolder. */
final class CryptoPatternHolderMarker {
    private CryptoPatternHolderMarker() {
    }
}
