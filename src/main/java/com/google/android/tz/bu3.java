package com.google.android.tz;

public final class bu3 extends ni8 implements xj8 {
    static final bu3 zzb;
    private int zzd;
    private int zze = 1000;
    private jt3 zzg;
    private st3 zzf;

    private bu3() {
    }

    static {
        bu3 instance = new bu3();
        zzb = instance;
        ni8.E(bu3.class, instance);
    }

    @Override
    protected final Object J(
            int method,
            Object arg0,
            Object arg1) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        } else {
            if (index == 2) {
                Object[] objects = {"", "", wr3.a, "", ""};
                return ni8.B(
                        zzb,
                        "",
                        objects);
            } else if (index == 3) {
                return new bu3();
            } else {
                if (index != 4) {
                    return index != 5 ? null : zzb;
                } else {
                    return new au3(null);
                }
            }
        }
    }
}
