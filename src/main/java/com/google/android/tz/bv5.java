package com.google.android.tz;

public final class bv5 implements zp8 {
    private final nq8 b;
    private final nq8 a;
    private final nq8 c;

    @Override
    public final Object zzb() {
        d85 nameProviderCast = (d85) a;
        String name = nameProviderCast.a();
        jq5 userInfo = (jq5) b.zzb();
        kr5 settingsProviderCast = (kr5) c;
        oq5 settingsInfo = settingsProviderCast.a();
        av5 info = new av5(name, userInfo, settingsInfo);
        return info;
    }

    public bv5(final nq8 nameProvider,
               final nq8 userProvider,
               final nq8 settingsProvider) {
        this.a = nameProvider;
        this.b = userProvider;
        this.c = settingsProvider;
    }
}
