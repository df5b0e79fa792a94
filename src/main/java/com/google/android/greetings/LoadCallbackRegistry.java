package com.google.android.greetings;

/** Registry of load callbacks. */
public interface LoadCallbackRegistry {
}
