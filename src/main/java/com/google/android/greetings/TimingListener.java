package com.google.android.greetings;

/** Told of timed events by their start time. */
interface TimingListener {
    void zza(int event, long startMillis);

    void zzb(int event, long startMillis, String label);
}
