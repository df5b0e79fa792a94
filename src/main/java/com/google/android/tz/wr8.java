package com.google.android.tz;

/** Marks the package-private constructor of bs8. */
final class wr8 {
    private wr8() {
    }
}
