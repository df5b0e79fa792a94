package com.google.android.tz;

/** The source a bt5 is made with. */
public interface ws5 {
}
