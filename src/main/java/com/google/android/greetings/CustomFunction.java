/*
 * A script-defined function that keeps its parameter names, a copy of its statement list and the
 * scope it was created in. call makes a child of that stored scope and binds each parameter to an
 * argument evaluated in the caller's scope. It then evaluates statements in order until one yields
 * a ReturnValue. copy builds a new instance with fresh lists that shares the same scope.
 */
package com.google.android.greetings;

import java.util.ArrayList;
import java.util.List;

public final class CustomFunction extends ScriptFunction {
    private final List parameterNames;
    private final List statements;
    private Scope scope;

    public CustomFunction(String functionName, List parameters, List statements, Scope scope) {
        super(functionName);
        this.parameterNames = new ArrayList();

        this.scope = scope;

        if (!parameters.isEmpty()) {
            for (ScriptValue parameter : (List<ScriptValue>) parameters) {
                this.parameterNames.add(parameter.getText());
            }
        }

        this.statements = new ArrayList(statements);
    }

    @Override
    public final ScriptValue call(Scope functionScope, List arguments) {
        // Parameters live in a child of the defining scope, so they shadow outer names without
        // changing them.
        Scope executionScope = this.scope.createChild();

        for (int i = 0; i < this.parameterNames.size(); ++i) {
            // Missing arguments bind to UNDEFINED. Extra arguments are never evaluated: with two
            // parameters and three arguments, the third is skipped.
            if (i < arguments.size()) {
                executionScope.define((String) this.parameterNames.get(i), functionScope.evaluate((ScriptValue) arguments
                        .get(i)));
            } else {
                executionScope.define((String) this.parameterNames.get(i), ScriptValue.UNDEFINED);
            }
        }

        for (ScriptValue statement : (List<ScriptValue>) this.statements) {
            ScriptValue result = executionScope.evaluate(statement);

            // A DeferredValue result makes the same statement evaluate a second time, and only the
            // second result is checked for a return.
            if (result instanceof DeferredValue) {
                result = executionScope.evaluate(statement);
            }

            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).getValue();
            }
        }

        // A body that finishes without a ReturnValue yields UNDEFINED.
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final ScriptValue copy() {
        return new CustomFunction(this);
    }

    private CustomFunction(CustomFunction func) {
        super(func.name);
        this.parameterNames = new ArrayList(func.parameterNames.size());

        this.parameterNames.addAll(func.parameterNames);
        this.statements = new ArrayList(func.statements.size());

        this.statements.addAll(func.statements);

        // The scope is shared rather than copied, so the copy sees the same enclosing bindings.
        this.scope = func.scope;
    }
}
