/*
 * Two-step listener: a start notice, then one result that carries the data or an error.
 */
package com.google.android.greetings;

/**
 * Hears how the start-up data load went: onStarted first, then onFinished with the data or the
 * error.
 */
public interface AppStartupCallback {
    void onStarted();

    void onFinished(boolean isSuccess, Object data, String errorMessage, StartupError error);
}
