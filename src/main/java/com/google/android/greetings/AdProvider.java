package com.google.android.greetings;

/** Provides an ad. */
public interface AdProvider {
}
