package com.google.android.greetings;

/** Access to a key's secret material. */
public final class KeyParams {
}
