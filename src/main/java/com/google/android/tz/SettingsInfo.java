package com.google.android.tz;

/** Settings information. */
public interface SettingsInfo {
}
