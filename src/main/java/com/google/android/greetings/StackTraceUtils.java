/*
 * Works out two class names once, when the class is initialised, and provides unwrap, which
 * returns its argument unchanged. Each name is a class's canonical name wrapped in an Outcome, and
 * if getting it throws, a fixed fallback string is used instead.
 */
package com.google.android.greetings;

public abstract class StackTraceUtils {
    private static final StackTraceElement stackTraceElement = new StackTraceMarker().toElement();

    private static final String baseContinuationClassName;
    private static final String stackTraceRecoveryClassName;

    static {

        Object result;
        try {
            result = Outcome.of(ContinuationBase.class.getCanonicalName());
        } catch (Throwable t) {
            result = Outcome.of(Outcomes.failure(t));
        }
        // If the Outcome holds no exception, the result itself is cast to String; otherwise the
        // literal fallback name is used.
        baseContinuationClassName = (String) (Outcome.exceptionOf(result) == null ? result : "kotlin.coroutines.jvm.internal.BaseContinuationImpl");

        Object recoveryResult;
        try {
            recoveryResult = Outcome.of(StackTraceUtils.class.getCanonicalName());
        } catch (Throwable t) {
            recoveryResult = Outcome.of(Outcomes.failure(t));
        }
        stackTraceRecoveryClassName = (String) (Outcome.exceptionOf(recoveryResult) == null ? recoveryResult : "kotlinx.coroutines.internal.StackTraceRecoveryKt");
    }

    /**
     * No unwrapping takes place: the same Throwable instance is returned.
     */
    public static final Throwable unwrap(Throwable e) {
        return e;
    }
}
