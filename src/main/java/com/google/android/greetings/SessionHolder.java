/*
 * Mutable holder for one SessionData in a public field that starts null.
 */
package com.google.android.greetings;

public final class SessionHolder {
   public SessionData session;
}
