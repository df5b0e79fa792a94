package com.google.android.greetings;

/** Collects the signals sent with an ad request. */
public interface SignalCollector {
}
