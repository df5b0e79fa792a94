/*
 * Writes debug and error lines; String.valueOf turns a null message into the text null before it
 * reaches Log.
 */
package com.google.android.greetings;

import android.util.Log;
/**
 * The app's log, over android.util.Log.
 */
public class Logger {

    public void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public void logError(String tag, String message, Throwable e) {
        Log.e(tag, String.valueOf(message), e);
    }
}
