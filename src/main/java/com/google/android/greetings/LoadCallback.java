/*
 * Abstract callback with a failure case carrying a reason and a success case.
 */
package com.google.android.greetings;

/** Told whether a load succeeded. */
abstract class LoadCallback {
    public abstract void onFailure(String reason);

    public abstract void onSuccess();
}
