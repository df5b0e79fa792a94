/*
 * Script values that can be called: the name doubles as the value's text, and copy is made
 * abstract again, so each function must supply its own copy instead of ScriptValue's return-this.
 */
package com.google.android.greetings;

import java.util.List;

/**
 * A named function of the script language.
 */
public abstract class ScriptFunction extends ScriptValue {
    protected final String name;

    protected ScriptFunction(String name) {
        super(name);
        this.name = name;
    }

    /** Calls the function with argument expressions to be evaluated in the caller's scope. */
    public abstract ScriptValue call(Scope scope, List arguments);

    @Override
    public abstract ScriptValue copy();
}
