/*
 * Passes the given AuthInfo to InstanceProvider's constructor and adds nothing else.
 */
package com.google.android.greetings;

/** Provides the authentication information. */
public final class AuthInfoProvider extends InstanceProvider<AuthInfo> {
    public AuthInfoProvider(AuthInfo auth) {
        super(auth);
    }
}
