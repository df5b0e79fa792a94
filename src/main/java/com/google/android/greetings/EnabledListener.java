/*
 * One callback; each call carries the new enabled state.
 */
package com.google.android.greetings;

/** Told whether something is enabled. */
public interface EnabledListener {
    void setEnabled(boolean enabled);
}
