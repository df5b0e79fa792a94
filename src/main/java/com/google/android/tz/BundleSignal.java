/*
 * An immutable holder of one Bundle; only code in this package can build one.
 */
package com.google.android.tz;

import android.os.Bundle;

/** A signal that is a Bundle. */
public final class BundleSignal {
    final Bundle bundle;

    BundleSignal(Bundle bundle) {
        this.bundle = bundle;
    }
}
