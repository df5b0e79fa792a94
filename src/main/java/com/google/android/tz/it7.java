package com.google.android.tz;

/** Marker that selects the package-private constructor of vs7. */
final class it7 {
    private it7() {}
}
