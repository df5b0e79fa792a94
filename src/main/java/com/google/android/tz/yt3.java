package com.google.android.tz;

/** What a bv3 is made for. */
public interface yt3 {
}
