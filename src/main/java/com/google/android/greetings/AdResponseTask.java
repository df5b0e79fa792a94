/*
 * Runnable that marks its response as dispatched by setting the volatile flag when run.
 */
package com.google.android.greetings;

/** Dispatches an ad response on the thread it runs on. */
final class AdResponseTask implements Runnable {
    final AdResponse response;

    AdResponseTask(AdResponse response) {
        this.response = response;
    }

    @Override
    public void run() {
        response.dispatched = true;
    }
}
