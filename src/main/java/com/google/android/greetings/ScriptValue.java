/*
 * Base of the script language's values and statements; subclasses override evaluate and copy,
 * while this base returns itself from both. UNDEFINED, whose text is "undefined", is the one
 * shared instance that Scope.lookup returns for unbound names.
 */
package com.google.android.greetings;

/**
 * A value of the script language, which may also stand for a statement: its text, a copy of it,
 * and what it gives when evaluated in a scope.
 */
public class ScriptValue {
    public static final ScriptValue UNDEFINED = new ScriptValue("undefined");

    private final String text;

    public ScriptValue(String text) {
        this.text = text;
    }

    /** The value's text; for a parameter, its name. */
    public String getText() {
        return text;
    }

    /** A copy of the value; a plain value never changes, so it is its own copy. */
    public ScriptValue copy() {
        return this;
    }

    /** What the value gives when evaluated in the scope; a plain value gives itself. */
    public ScriptValue evaluate(Scope scope) {
        return this;
    }
}
