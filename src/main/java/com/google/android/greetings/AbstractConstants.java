package com.google.android.greetings;

public abstract class AbstractConstants {
    /**
     * Always 0. The static block matters only for loading ConstantsSource.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure ConstantsSource is initialized.
        ConstantsSource instance = ConstantsSource.INSTANCE;
    }
}
