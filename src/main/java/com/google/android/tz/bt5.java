package com.google.android.tz;

public final class bt5 implements zp8 {
    private final ws5 a;

    @Override
    public final Object zzb() {
        return null;
    }

    public bt5(ws5 source) {
        this.a = source;
    }
}
