/*
 * Passes the given SessionInfo to InstanceProvider and adds no behaviour of its own.
 */
package com.google.android.greetings;

/** Provides the session information. */
public final class SessionInfoProvider extends InstanceProvider<SessionInfo> {
    public SessionInfoProvider(SessionInfo session) {
        super(session);
    }
}
