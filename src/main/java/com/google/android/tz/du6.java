package com.google.android.tz;

/** Takes an object. */
public interface du6 {
    void a(Object obj);
}
