package com.google.android.greetings;

/** The configuration of an ad. */
public interface AdConfig {
}
