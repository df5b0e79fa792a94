package com.google.android.tz;

/** Information on the user. */
public interface UserInfo {
}
