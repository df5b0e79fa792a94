/*
 * send returns nothing; any result has to come through the callback.
 */
package com.google.android.greetings;

public interface EventSender {
    void send(OutgoingEvent event, ScheduleCallback callback);
}
