package com.google.android.greetings;

/**
 * Listener action that passes its stored int to a listener, which must be an IntValueListener or
 * the cast fails.
 */
public final class IntCallback implements ListenerAction {
    public final int value;

    public IntCallback(int value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        ((IntValueListener) listener).onValue(this.value);
    }
}
