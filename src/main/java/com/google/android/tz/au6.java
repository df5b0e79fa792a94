package com.google.android.tz;

import android.os.Bundle;

/** A signal that is a Bundle. */
public final class au6 {
    final Bundle a;

    au6(Bundle bundle) {
        this.a = bundle;
    }
}
