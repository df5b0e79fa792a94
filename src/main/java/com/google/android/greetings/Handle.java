package com.google.android.greetings;

/** Handle given by a Provider. */
public interface Handle {
}
