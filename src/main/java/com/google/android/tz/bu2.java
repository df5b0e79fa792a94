package com.google.android.tz;

import android.content.Context;
import android.os.Looper;

final class bu2 extends e6.a {
    @Override
    public final e6.f b(
            Context context,
            Looper looper,
            bl settings,
            Object options,
            dl0.a connectionCallbacks,
            dl0.b connectionFailedListener) {
        ie2.a(options);
        int v = n22.v;
        throw null;
    }
}
