/*
 * Collects a success flag and an error string through setters, then build packs them into a new
 * Bundle under the keys success and error.
 */
package com.google.android.greetings;

import android.os.Bundle;

/** Builds the log event of a load: whether it succeeded, and its error. */
public class LoadEventBuilder {
    private String error;
    private boolean success;

    public void setError(String error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Bundle build() {
        Bundle event = new Bundle();
        event.putBoolean("success", success);
        // If never set, error stays null and success false, and both are stored that way.
        event.putString("error", error);
        return event;
    }
}
