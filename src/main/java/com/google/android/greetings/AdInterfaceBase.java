package com.google.android.greetings;

/** Base of the ad interfaces. */
public interface AdInterfaceBase {
}
