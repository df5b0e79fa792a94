package com.google.android.tz;

/** A name with the user and settings information. */
public final class av5 {
    final String a;
    final jq5 b;
    final oq5 c;

    av5(String name, jq5 userInfo, oq5 settingsInfo) {
        this.a = name;
        this.b = userInfo;
        this.c = settingsInfo;
    }
}
