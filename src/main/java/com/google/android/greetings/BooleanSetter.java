/*
 * Holds a flag and, given a listener, casts it to EnabledListener and passes the flag to
 * setEnabled.
 */
package com.google.android.greetings;

public final class BooleanSetter implements ListenerCall {
    public final boolean enabled;

    public BooleanSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void callOn(Object listener) {
        ((EnabledListener) listener).setEnabled(this.enabled);
    }
}
