package com.google.android.greetings;

abstract class DefaultSettings {

    /**
     * Default Setting array: Settings.primary first, then Settings.secondary.
     */
    static final Setting[] defaults = {
            Settings.primary,
            Settings.secondary
    };
}
