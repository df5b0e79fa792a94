/*
 * Wraps another ScriptValue and reuses its text; value must be non-null, because the constructor
 * calls getText on it.
 */
package com.google.android.greetings;

/**
 * Result of a return statement: ends the function call with its value.
 */
public final class ReturnValue extends ScriptValue {
    private final ScriptValue value;

    public ReturnValue(ScriptValue value) {
        super(value.getText());
        this.value = value;
    }

    public ScriptValue getValue() {
        return value;
    }
}
