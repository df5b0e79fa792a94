package com.google.android.greetings;

/** A request for an ad slot. */
public interface AdSlotRequest {
}
