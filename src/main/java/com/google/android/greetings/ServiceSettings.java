package com.google.android.greetings;

/** Settings of the service client. */
public interface ServiceSettings {
}
