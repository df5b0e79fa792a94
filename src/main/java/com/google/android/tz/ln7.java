package com.google.android.tz;

/** Supplies an object. */
public interface ln7 {
    Object zza();
}
