/*
 * An empty class with a private constructor; its instances carry no state.
 */
package com.google.android.tz;

/** Marker that selects the package-private constructor of AtomicHelper. */
final class AtomicHelperMarker {
    private AtomicHelperMarker() {}
}
