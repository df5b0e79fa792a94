package com.google.android.tz;

import com.google.android.greetings.GeneratedMessageLite;

/** Builder of bs3. */
final class as3 extends GeneratedMessageLite.Builder implements xj8 {
    as3(Object unused) {
        super(bs3.zzb);
    }
}
