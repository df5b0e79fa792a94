/*
 * Signal source that exposes a set of strings as an already completed future of a string-list
 * signal.
 */
package com.google.android.greetings;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

final class StringSetSupplier implements SignalSource {
    private final Set stringSet;

    /**
     * The set is stored by reference, so later changes to it show up in the next getResult.
     */
    StringSetSupplier(Set set) {
        this.stringSet = set;
    }

    @Override
    public final int getType() {
        return 8;
    }

    /**
     * Copies the set into a list in its iteration order and wraps it; any non-String element
     * throws ClassCastException here, and an empty set yields an empty list.
     */
    @Override
    public final ListenableFuture getResult() {
        ArrayList<String> values = new ArrayList<String>();
        Iterator it = this.stringSet.iterator();
        while (it.hasNext()) {
            values.add((String) it.next());
        }
        return Futures.immediateFuture(new StringListSignal(values));
    }
}
