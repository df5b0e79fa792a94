/*
 * Receives how an image load ended: an error message with its cause, or the loaded value.
 */
package com.google.android.greetings;

/**
 * Hears how an image load ended.
 */
public interface ImageLoadCallback<T> {
    void onError(String message, Throwable error);

    void onSuccess(T bitmap);
}
