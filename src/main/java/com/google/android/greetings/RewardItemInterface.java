package com.google.android.greetings;

import android.os.IInterface;

/** A reward: its amount (zze) and its type (zzf). */
public interface RewardItemInterface extends IInterface {
    int zze();

    String zzf();
}
