/*
 * EventRecorder holding the encodings its destination accepts, the TransportContext naming that
 * destination, and the EventSender that delivers; all three are package-private final fields fixed
 * at construction.
 */
package com.google.android.greetings;

import java.util.Set;

/** Records events for one transport context, in the encodings its destination takes. */
final class TransportEventRecorder implements EventRecorder {
    final Set<Encoding> supportedEncodings;
    final TransportContext transportContext;
    final EventSender sender;

    TransportEventRecorder(Set<Encoding> supportedEncodings, TransportContext transportContext,
            EventSender sender) {
        this.supportedEncodings = supportedEncodings;
        this.transportContext = transportContext;
        this.sender = sender;
    }
}
