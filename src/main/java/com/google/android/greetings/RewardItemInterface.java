/*
 * Binder interface with two reads: an int amount and a String type.
 */
package com.google.android.greetings;

import android.os.IInterface;

/** A reward: its amount and its type. */
public interface RewardItemInterface extends IInterface {
    int getAmount();

    String getType();
}
