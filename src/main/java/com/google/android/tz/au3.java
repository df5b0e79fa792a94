package com.google.android.tz;

import com.google.android.greetings.GeneratedMessageLite;

/** Builder of bu3. */
final class au3 extends GeneratedMessageLite.Builder implements xj8 {
    au3(Object unused) {
        super(bu3.zzb);
    }
}
