/*
 * Checked, so each ContextAction caller must catch or declare it.
 */
package com.google.android.greetings;

/** A ContextAction failed. */
public class ActionException extends Exception {
    public ActionException(String message) {
        super(message);
    }
}
