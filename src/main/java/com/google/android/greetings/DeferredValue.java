/*
 * Carries the same text as UNDEFINED, so only its type marks it deferred.
 */
package com.google.android.greetings;

/**
 * Result of a statement that is not ready yet: the statement is to be evaluated once more.
 */
public final class DeferredValue extends ScriptValue {
    public DeferredValue() {
        super(UNDEFINED.getText());
    }
}
