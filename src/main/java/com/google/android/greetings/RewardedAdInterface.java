package com.google.android.greetings;

/**
 * Marker interface that adds nothing to AdInterfaceBase.
 */
public interface RewardedAdInterface extends AdInterfaceBase {
}
