package com.google.android.greetings;

/** Options of the ads client. */
public interface ClientOptions {
}
