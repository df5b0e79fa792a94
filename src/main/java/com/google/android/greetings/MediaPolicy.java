package com.google.android.greetings;

/** How an ad may play media. */
public interface MediaPolicy {
}
