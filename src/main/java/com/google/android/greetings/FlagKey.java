/*
 * Each key registers itself with its default value in the store returned by zzba.zzc() when
 * constructed, and get asks that same store about this key.
 */
package com.google.android.greetings;

import com.google.android.gms.ads.internal.client.zzba;

/** A server-set flag of the ads code: registered in the flag store with the value it has until set. */
public final class FlagKey {
    FlagKey(Object defaultValue) {
        zzba.zzc().set(this, defaultValue);
    }

    public Object get() {
        return zzba.zzc().a(this);
    }
}
