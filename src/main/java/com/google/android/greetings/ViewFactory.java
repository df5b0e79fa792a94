package com.google.android.greetings;

/** Makes the views of an ad. */
public interface ViewFactory {
}
