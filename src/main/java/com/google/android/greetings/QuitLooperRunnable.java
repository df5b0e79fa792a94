/*
 * Stops the looper of whichever thread runs it, so it must be run on the target looper's own
 * thread.
 */
package com.google.android.greetings;

import android.os.Looper;

final class QuitLooperRunnable implements Runnable {


    @Override
    public final void run() {
        Looper.myLooper().quit();
    }

    QuitLooperRunnable(LooperThread thread) {}
}
