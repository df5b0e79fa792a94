/*
 * Named HandlerThread; its looper exists once start has been called.
 */
package com.google.android.greetings;

import android.os.HandlerThread;

/** A thread that runs a looper. */
final class LooperThread extends HandlerThread {
    LooperThread(String name) {
        super(name);
    }
}
