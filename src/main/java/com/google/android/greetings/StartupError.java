/*
 * Enum of start-up load failures; SERVICE_ERROR is its only constant.
 */
package com.google.android.greetings;

/**
 * Why the start-up data load failed.
 */
public enum StartupError {
    SERVICE_ERROR
}
