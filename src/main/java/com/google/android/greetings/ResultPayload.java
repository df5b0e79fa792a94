/*
 * One-method interface; release is the only operation a result exposes.
 */
package com.google.android.greetings;

/** The result of a task, holding resources until released. */
public interface ResultPayload {
    void release();
}
