/*
 * Runnable that, when run, calls request on the owner controller held by its listener.
 */
package com.google.android.greetings;

/** Makes the ad request of the listener's controller. */
final class AdRequestTask implements Runnable {
    final AdRequestListener listener;

    AdRequestTask(AdRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.request();
    }
}
