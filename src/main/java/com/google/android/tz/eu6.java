package com.google.android.tz;

import com.google.common.util.concurrent.ListenableFuture;

/** A source of one type of signal: its type (zza) and the signal to come (zzb). */
public interface eu6 {
    int zza();

    ListenableFuture zzb();
}
