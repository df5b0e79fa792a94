/*
 * Two shared Setting instances, created once at class load; the class itself can't be
 * instantiated.
 */
package com.google.android.greetings;

/** The default settings. */
final class Settings {
    static final Setting primary = new Setting();
    static final Setting secondary = new Setting();

    private Settings() {}
}
