package com.google.android.greetings;

/** The targeting of an ad request. */
public interface AdTargeting {
}
