package com.google.android.greetings;

/** Request sent through a Transport. */
public interface Request {
}
