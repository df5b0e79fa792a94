package com.google.android.tz;

/** One entry of a future's listener list. */
final class ListenerEntry {
}
