/*
 * Lexical scopes linked by parent: createChild makes a nested scope, define binds only in the
 * current one, and lookup searches outward, so an inner name shadows an outer one.
 */
package com.google.android.greetings;

import java.util.HashMap;
import java.util.Map;

/**
 * Names bound to script values, inside an optional enclosing scope.
 */
public class Scope {
    private final Scope parent;
    private final Map<String, ScriptValue> values = new HashMap<>();

    public Scope() {
        this(null);
    }

    private Scope(Scope parent) {
        this.parent = parent;
    }

    public Scope createChild() {
        return new Scope(this);
    }

    public void define(String name, ScriptValue value) {
        values.put(name, value);
    }

    /** The value bound to the name here or in an enclosing scope; UNDEFINED if none. */
    public ScriptValue lookup(String name) {
        // A null found in a map counts as unbound, so define(name, null) does not hide an outer
        // binding; the search goes on to the parent.
        for (Scope scope = this; scope != null; scope = scope.parent) {
            ScriptValue value = scope.values.get(name);
            if (value != null) {
                return value;
            }
        }
        return ScriptValue.UNDEFINED;
    }

    public ScriptValue evaluate(ScriptValue value) {
        return value.evaluate(this);
    }
}
