/*
 * InstanceFactory that keeps a ws5 source; its get returns null.
 */
package com.google.android.tz;

import com.google.android.greetings.InstanceFactory;

public final class bt5 implements InstanceFactory {
    private final ws5 source;

    @Override
    public final Object get() {
        return null;
    }

    public bt5(ws5 source) {
        this.source = source;
    }
}
