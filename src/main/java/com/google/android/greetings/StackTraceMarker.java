/*
 * Builds a synthetic StackTraceElement naming this class and the method coroutineBoundary, with no
 * file name and line -1.
 */
package com.google.android.greetings;

/**
 * Makes the artificial stack frame that marks a coroutine boundary in a recovered stack trace.
 */
final class StackTraceMarker {
    StackTraceElement toElement() {
        return new StackTraceElement(StackTraceMarker.class.getName(), "coroutineBoundary", null, -1);
    }
}
