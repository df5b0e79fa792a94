package com.google.android.greetings;

/** Value held by a ResultWrapper. */
public interface ResultValue {
}
