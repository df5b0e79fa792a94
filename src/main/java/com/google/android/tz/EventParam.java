package com.google.android.tz;

/** A parameter of a logged event. */
public interface EventParam {
}
