/*
 * Only hosts the nested PermissionCallback type, and the private constructor keeps the class from
 * being instantiated.
 */
package com.google.android.greetings;

/**
 * Runtime permission requests: BaseActivity.requestPermission asks, and the callback hears back.
 */
public final class PermissionHelper {

    public interface PermissionCallback {
        void onResult(boolean granted, int requestCode);
    }

    private PermissionHelper() {
    }
}
