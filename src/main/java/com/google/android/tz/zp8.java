package com.google.android.tz;

/** A provider that makes what it provides. */
public interface zp8 extends nq8 {
}
