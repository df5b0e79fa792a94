/*
 * Supplies a user agent string through its single method.
 */
package com.google.android.greetings;

public interface UserAgentPublisher {
    String getUserAgent();
}
