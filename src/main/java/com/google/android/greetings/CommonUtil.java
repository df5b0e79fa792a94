/*
 * SDK_INT is read once when the class loads. areEqual treats two nulls as equal and a null against
 * a non-null as unequal.
 */
package com.google.android.greetings;

import android.os.Build;

import java.util.Objects;

public final class CommonUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private CommonUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
