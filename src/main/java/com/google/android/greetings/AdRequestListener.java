/*
 * On each message, asks AdRequestController.shouldHandle whether the map applies and, if it does,
 * hands a new AdRequestTask for this listener to the controller's executor.
 */
package com.google.android.greetings;

import java.util.Map;

final class AdRequestListener implements GmsgHandler {
    final AdRequestController owner;

    AdRequestListener(AdRequestController controller) {
        owner = controller;
    }

    @Override
    public final void onMessage(Object obj, Map map) {
        if (!AdRequestController.shouldHandle(owner, map)) {
            return;
        }
        AdRequestController.executorOf(owner).execute(new AdRequestTask(this));
    }
}
