/*
 * Holds a name together with user and settings information in final package-visible fields that
 * only the constructor sets.
 */
package com.google.android.tz;

/** A name with the user and settings information. */
public final class av5 {
    final String name;
    final UserInfo userInfo;
    final SettingsInfo settingsInfo;

    av5(String name, UserInfo userInfo, SettingsInfo settingsInfo) {
        this.name = name;
        this.userInfo = userInfo;
        this.settingsInfo = settingsInfo;
    }
}
