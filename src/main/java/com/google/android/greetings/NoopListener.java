/*
 * Shared SignalListener whose onSignal does nothing; the private constructor keeps instance the
 * only way to obtain one.
 */
package com.google.android.greetings;

public final class NoopListener implements SignalListener {
    public static final NoopListener instance = new NoopListener();

    private NoopListener() {
    }

    @Override
    public final void onSignal() {
    }
}
