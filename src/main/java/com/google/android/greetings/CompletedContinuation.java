/*
 * Immutable record of a finished continuation: its result, optional cancel hooks, an
 * idempotent-resume token and the cancellation cause. The masked constructor and the static copy
 * let callers fill default values through a bitmask instead of passing every argument. Field-wise
 * equals, hashCode and toString make two records with equal fields interchangeable, and cancel
 * runs whichever hooks are present against a CancellableTask.
 */
package com.google.android.greetings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class CompletedContinuation {
    /**
     * Fields may all be null; cancelCause being non-null is what marks the record as cancelled.
     */
    public final Object result;
    public final CancelHook cancelHandler;
    public final CancellationCallback onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * Stores every argument as given, with no null checks.
     */
    public CompletedContinuation(Object result, CancelHook cancelHandler, CancellationCallback onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Bits 2, 4, 8 and 16 replace cancelHandler, onCancellation, idempotentResume and cancelCause
     * with null; bit 1 is ignored because result has no default. Example: mask 6 keeps result,
     * idempotentResume and cancelCause but nulls both hooks.
     */
    public CompletedContinuation(Object result, CancelHook cancelHandler, CancellationCallback onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker thisMarker) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
    }

    /**
     * Here a set bit means keep the original's value instead of the passed one: mask 1 copies
     * result from the original and takes the other four fields from the arguments; mask 31 yields
     * an equal copy. thisMarker is not read.
     */
    public static CompletedContinuation copy(CompletedContinuation original, Object result, CancelHook cancelHandler, CancellationCallback onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object thisMarker) {
        if ((mask & 1) != 0) result = original.result;
        if ((mask & 2) != 0) cancelHandler = original.cancelHandler;
        if ((mask & 4) != 0) onCancellation = original.onCancellation;
        if ((mask & 8) != 0) idempotentResume = original.idempotentResume;
        if ((mask & 16) != 0) cancelCause = original.cancelCause;
        return original.copyWith(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    public final CompletedContinuation copyWith(Object result, CancelHook cancelHandler, CancellationCallback onCancellation, Object idempotentResume, Throwable cancelCause) {
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    /**
     * Only the cause decides this; hooks being set does not imply cancellation.
     */
    public final boolean isCancelled() {
        return this.cancelCause != null;
    }

    /**
     * The handler runs before the callback, each only when non-null, and both receive the same ex;
     * with neither set the call does nothing.
     */
    public final void cancel(CancellableTask transaction, Throwable ex) {
        CancelHook hook = this.cancelHandler;
        if (hook != null) {
            transaction.invokeCancelHandler(hook, ex);
        }
        CancellationCallback callback = this.onCancellation;
        if (callback != null) {
            transaction.invokeOnCancellation(callback, ex);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) other;
        if (!Intrinsics.areEqual(this.result, completedContinuation.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier fold over the five fields in declaration order, with null counting as
     * 0, so all-null fields hash to 0 and records that are equal under equals hash alike.
     */
    public int hashCode() {
        Object value = this.result;
        int result = (value == null ? 0 : value.hashCode()) * 31;
        CancelHook hook = this.cancelHandler;
        int cancelHandler = (result + (hook == null ? 0 : hook.hashCode())) * 31;
        CancellationCallback callback = this.onCancellation;
        int onCancellation = (cancelHandler + (callback == null ? 0 : callback.hashCode())) * 31;
        Object resume = this.idempotentResume;
        int idempotentResume = (onCancellation + (resume == null ? 0 : resume.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return idempotentResume + (th != null ? th.hashCode() : 0);
    }

    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
