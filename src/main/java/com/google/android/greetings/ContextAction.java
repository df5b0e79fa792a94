/*
 * Callback run with a success flag, a Context and parameters; may throw ActionException.
 */
package com.google.android.greetings;

import android.content.Context;

public interface ContextAction {
    void perform(boolean success, Context context, ActionParams params) throws ActionException;
}
