package com.google.android.tz;

/** Provides the settings information. */
public final class kr5 implements nq8 {
    private final oq5 settings;

    public kr5(oq5 settings) {
        this.settings = settings;
    }

    public oq5 a() {
        return settings;
    }

    @Override
    public Object zzb() {
        return a();
    }
}
