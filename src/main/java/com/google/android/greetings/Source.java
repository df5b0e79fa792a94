package com.google.android.greetings;

/** Source wrapped by a Wrapper. */
public interface Source {
}
