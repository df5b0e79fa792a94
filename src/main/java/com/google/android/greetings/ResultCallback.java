/*
 * Single callback whose two arguments arrive together in one onResult call.
 */
package com.google.android.greetings;

import android.graphics.Bitmap;

/**
 * Hears how a save-or-discard prompt ended: isChanged is true after a save, with the saved bitmap.
 */
public interface ResultCallback {
    void onResult(boolean isChanged, Bitmap bitmap);
}
