package com.google.android.tz;

/** Provides a name. */
public final class d85 implements nq8 {
    private final String name;

    public d85(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }

    @Override
    public Object zzb() {
        return a();
    }
}
