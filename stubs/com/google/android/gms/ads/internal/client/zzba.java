/*
 * Stand-in for the Google Mobile Ads SDK's internal client.zzba, its store of server-set flags (the
 * SDK is not served here): a flag reads the default it was registered with (the features off)
 * unless set.
 */
package com.google.android.gms.ads.internal.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zzba {
    private static final zzba STORE = new zzba();

    private final Map<Object, Object> values = new ConcurrentHashMap<>();

    public static zzba zzc() {
        return STORE;
    }

    public Object a(Object flag) {
        return values.get(flag);
    }

    public Object get(Object flag) {
        return a(flag);
    }

    public void set(Object flag, Object value) {
        values.put(flag, value);
    }
}
