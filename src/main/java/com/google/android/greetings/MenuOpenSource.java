package com.google.android.greetings;

/**
 * Four possible sources for opening a menu, including UNKNOWN.
 */
public enum MenuOpenSource {
    UNKNOWN,
    API,
    GESTURE,
    DEBUG_MENU
}
