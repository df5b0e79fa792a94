package com.google.android.greetings;

/** A handle kept with a completion. */
public interface CompletionHandle {
}
