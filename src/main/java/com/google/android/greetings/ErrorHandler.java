/*
 * Adds an abstract onError(Throwable) to a LinkedNode that is also a CompletionCallback.
 */
package com.google.android.greetings;

public abstract class ErrorHandler extends LinkedNode implements CompletionCallback {

    public abstract void onError(Throwable throwable);

}
