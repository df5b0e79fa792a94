package com.google.android.tz;

/** One thread waiting on a future, linked to the next. */
final class ft7 {
    volatile Thread a;
    volatile ft7 b;
}
