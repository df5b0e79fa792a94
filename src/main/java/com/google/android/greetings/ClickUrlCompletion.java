/*
 * The extra argument can carry any result object alongside the URL.
 */
package com.google.android.greetings;

/** Takes the URL to ping once a click has been handled, with any extra result. */
public interface ClickUrlCompletion {
    void complete(String url, Object extra);
}
