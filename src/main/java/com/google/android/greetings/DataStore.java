package com.google.android.greetings;

/** A store of the ads code's data. */
public interface DataStore {
}
