package com.google.android.greetings;

/**
 * Base of the continuations of suspending functions.
 */
public abstract class ContinuationBase {
}
