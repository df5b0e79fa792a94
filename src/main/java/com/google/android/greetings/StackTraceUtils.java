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
        // The fixed class name is used only if reading the canonical name threw.
        baseContinuationClassName = (String) (Outcome.exceptionOf(result) == null ? result : "kotlin.coroutines.jvm.internal.BaseContinuationImpl");

        Object result2;
        try {
            result2 = Outcome.of(StackTraceUtils.class.getCanonicalName());
        } catch (Throwable t) {
            result2 = Outcome.of(Outcomes.failure(t));
        }
        // The same fallback applies here: the fixed name is used only when the lookup failed.
        stackTraceRecoveryClassName = (String) (Outcome.exceptionOf(result2) == null ? result2 : "kotlinx.coroutines.internal.StackTraceRecoveryKt");
    }

    public static final Throwable unwrap(Throwable e) {
        return e;
    }
}
