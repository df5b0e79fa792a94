package com.google.android.tz;

/** Provides an object. */
public interface nq8 {
    Object zzb();
}
