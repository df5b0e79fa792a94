package com.google.android.greetings;

/**
 * Why the start-up data load failed.
 */
public enum StartupError {
    NO_CONNECTION, SERVICE_ERROR
}
