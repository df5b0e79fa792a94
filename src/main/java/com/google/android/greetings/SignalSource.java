/*
 * Interface for one typed signal; the default fetch ignores refresh and returns getResult's
 * future, so an implementation must override fetch for refresh to matter.
 */
package com.google.android.greetings;

import com.google.common.util.concurrent.ListenableFuture;

/** A source of one type of signal; fetch gets it anew (by default as getResult does). */
public interface SignalSource {
    int getType();

    ListenableFuture getResult();

    default ListenableFuture fetch(boolean refresh) {
        return getResult();
    }
}
