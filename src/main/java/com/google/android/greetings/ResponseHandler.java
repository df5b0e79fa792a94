package com.google.android.greetings;

/** Handles the ad server's responses. */
public interface ResponseHandler {
}
