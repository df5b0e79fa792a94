/*
 * MatchException subtype that passes its message unchanged to the parent.
 */
package com.google.android.greetings;

/** A definition's type could not be checked. */
class TypeMatchException extends MatchException {
    TypeMatchException(String message) {
        super(message);
    }
}
