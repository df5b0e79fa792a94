/*
 * Declares how a download reports failure, with a message and cause, or success.
 */
package com.google.android.greetings;

/**
 * Hears how a file download ended: onSuccess gets the File.
 */
public interface FileLoadCallback {
    void onError(String message, Throwable error);

    void onSuccess(Object file);
}
