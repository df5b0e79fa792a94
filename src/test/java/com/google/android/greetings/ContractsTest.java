/*
 * Checks the call contracts of ConditionMatcher and CustomFunction through anonymous subclasses
 * that record or compute results. Small ScriptValue subclasses build tiny expressions: ref looks a
 * name up in the evaluating scope, and returning wraps an evaluated expression in a ReturnValue.
 * CustomFunction.call takes that ReturnValue as the function's result.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ContractsTest {

    /**
     * Each override appends to checks, so the list records which hooks matches ran and in what
     * order.
     */
    private static ConditionMatcher matcher(boolean type, boolean time, List<String> checks) {
        return new ConditionMatcher(null) {
            @Override
            protected boolean checkType(MatchDefinition definition) {
                checks.add("type");
                return type;
            }

            @Override
            protected boolean checkTime(MatchDefinition definition, long at) {
                checks.add("time " + at);
                return time;
            }
        };
    }

    @Test
    public void conditionMatcherChecksTimeOnlyAfterTheTypePasses() throws Exception {
        List<String> checks = new ArrayList<>();
        assertTrue(matcher(true, true, checks).matches(null, 5));
        assertFalse(matcher(false, true, checks).matches(null, 6));
        assertFalse(matcher(true, false, checks).matches(null, 7));
        // Trace: for 5 the type passes, then time is checked. For 6 the type fails, so time is
        // skipped. For 7 the type passes and the time check runs and fails.
        assertEquals(List.of("type", "time 5", "type", "type", "time 7"), checks);
    }

    private static ScriptValue ref(String name) {
        return new ScriptValue(name) {
            @Override
            public ScriptValue evaluate(Scope scope) {
                return scope.lookup(name);
            }
        };
    }

    private static ScriptValue returning(ScriptValue expression) {
        return new ScriptValue("return") {
            @Override
            public ScriptValue evaluate(Scope scope) {
                return new ReturnValue(scope.evaluate(expression));
            }
        };
    }

    private static final ScriptValue A = new ScriptValue("a");
    private static final ScriptValue B = new ScriptValue("b");

    @Test
    public void callBindsArgumentsFromTheCallerAndReturnsTheFirstReturnValue() {
        Scope defining = new Scope();
        Scope caller = new Scope();
        caller.define("x", new ScriptValue("42"));
        CustomFunction f = new CustomFunction("f", List.of(A, B),
                List.of(new ScriptValue("statement"), returning(ref("a")), returning(new ScriptValue("late"))), defining);

        // Each argument is ref("x"), which only caller can resolve, so arguments are evaluated in
        // the caller's scope; the third has no parameter and goes unused. The first ReturnValue
        // ends the body, so "late" is never returned, and a is never bound in defining.
        assertEquals("42", f.call(caller, List.of(ref("x"), ref("x"), ref("x"))).getText());
        assertSame(ScriptValue.UNDEFINED, defining.lookup("a"));
        CustomFunction copy = (CustomFunction) f.copy();
        assertNotSame(f, copy);
        assertEquals("42", copy.call(caller, List.of(ref("x"))).getText());
    }

    @Test
    public void missingArgumentsAndMissingReturnsGiveUndefined() {
        Scope scope = new Scope();
        // b gets no argument, so looking it up gives UNDEFINED; a body with no ReturnValue also
        // yields UNDEFINED.
        assertSame(ScriptValue.UNDEFINED, new CustomFunction("g", List.of(A, B), List.of(returning(ref("b"))), scope)
                .call(scope, List.of(new ScriptValue("1"))));
        assertSame(ScriptValue.UNDEFINED, new CustomFunction("h", List.of(), List.of(new ScriptValue("1")), scope)
                .call(scope, List.of()));
    }

    @Test
    public void aDeferredResultIsEvaluatedOnceMore() {
        int[] evaluations = {0};
        ScriptValue notReadyAtFirst = new ScriptValue("s") {
            @Override
            public ScriptValue evaluate(Scope scope) {
                // The first evaluation gives a DeferredValue and the second a ReturnValue. The
                // count of 2 shows that call evaluates a deferred statement once more before
                // taking its result.
                return evaluations[0]++ == 0 ? new DeferredValue() : new ReturnValue(new ScriptValue("ready"));
            }
        };
        Scope scope = new Scope();
        assertEquals("ready", new CustomFunction("d", List.of(), List.of(notReadyAtFirst), scope).call(scope, List.of()).getText());
        assertEquals(2, evaluations[0]);
    }
}
