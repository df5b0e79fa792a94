/*
 * Subclasses define accepts and request. The static helpers let package code ask a controller
 * whether it takes a message map, and get the executor passed at construction.
 */
package com.google.android.greetings;

import java.util.Map;
import java.util.concurrent.Executor;

/** Owner of the ad requests a page asks for: decides which messages it takes and makes the request on its executor. */
abstract class AdRequestController {
    private final Executor executor;

    AdRequestController(Executor executor) {
        this.executor = executor;
    }

    abstract boolean accepts(Map params);

    abstract void request();

    static boolean shouldHandle(AdRequestController controller, Map params) {
        return controller.accepts(params);
    }

    static Executor executorOf(AdRequestController controller) {
        return controller.executor;
    }
}
