/*
 * Carries an event with its transport context, transport name, encoding and payload bytes, all set
 * once in the constructor and read through getters.
 */
package com.google.android.greetings;

/** An event on its way out: where it goes, under which transport name, and its encoded payload. */
public final class OutgoingEvent {
    private final TransportContext transportContext;
    private final String transportName;
    private final PriorityEvent event;
    private final Encoding encoding;
    private final byte[] payloadBytes;

    public OutgoingEvent(TransportContext transportContext, String transportName, PriorityEvent event,
            Encoding encoding, byte[] payloadBytes) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.encoding = encoding;
        // The array is stored without copying and getPayloadBytes returns that same array, so a
        // change made through either reference shows in the event.
        this.payloadBytes = payloadBytes;
    }

    public TransportContext getTransportContext() {
        return transportContext;
    }

    public String getTransportName() {
        return transportName;
    }

    public PriorityEvent getEvent() {
        return event;
    }

    public Encoding getEncoding() {
        return encoding;
    }

    public byte[] getPayloadBytes() {
        return payloadBytes;
    }
}
