/*
 * Checked exception, so callers must catch or declare it; it holds a message.
 */
package com.google.android.greetings;

/** A definition could not be matched. */
class MatchException extends Exception {
    MatchException(String message) {
        super(message);
    }
}
