package com.google.android.greetings;

/** Channel opened by a Transport. */
public interface Channel {
}
