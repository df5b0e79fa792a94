package com.google.android.greetings;

import java.util.ArrayList;
import java.util.List;

/**
 * A script-defined function that keeps the scope it was declared in.
 */
public final class CustomFunction extends ScriptFunction {
    private final List functionNames;
    private final List resultFunctions;
    private Scope scope;

    public CustomFunction(String functionName, List arguments, List resultFunctions, Scope scope) {
        super(functionName);
        this.functionNames = new ArrayList();

        this.scope = scope;

        if (!arguments.isEmpty()) {
            for (ScriptValue argument : (List<ScriptValue>) arguments) {
                // Only the parameter names are kept.
                this.functionNames.add(argument.zzf());
            }
        }

        this.resultFunctions = new ArrayList(resultFunctions);
    }

    @Override
    public final ScriptValue call(Scope functionScope, List arguments) {
        // Each call runs in a fresh child of the defining scope, so bindings do not carry over
        // between calls.
        Scope executionScope = this.scope.createChild();

        for (int i = 0; i < this.functionNames.size(); ++i) {
            // Arguments are evaluated in the caller's scope. Missing ones bind to UNDEFINED and
            // extra ones are ignored.
            if (i < arguments.size()) {
                executionScope.define((String) this.functionNames.get(i), functionScope.evaluate((ScriptValue) arguments
                        .get(i)));
            } else {
                executionScope.define((String) this.functionNames.get(i), ScriptValue.UNDEFINED);
            }
        }

        for (ScriptValue statement : (List<ScriptValue>) this.resultFunctions) {
            ScriptValue result = executionScope.evaluate(statement);

            // A deferred result gets exactly one more evaluation of the same statement.
            if (result instanceof DeferredValue) {
                result = executionScope.evaluate(statement);
            }

            // The first ReturnValue ends the call. Running past the last statement yields
            // UNDEFINED.
            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).getValue();
            }
        }

        return ScriptValue.UNDEFINED;
    }

    @Override
    public final ScriptValue zzc() {
        return new CustomFunction(this);
    }

    /**
     * The copy shares the defining scope but has its own lists.
     */
    private CustomFunction(CustomFunction func) {
        super(func.name);
        this.functionNames = new ArrayList(func.functionNames.size());

        this.functionNames.addAll(func.functionNames);
        this.resultFunctions = new ArrayList(func.resultFunctions.size());

        this.resultFunctions.addAll(func.resultFunctions);

        this.scope = func.scope;
    }
}
