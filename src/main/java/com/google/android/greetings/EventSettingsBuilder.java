/*
 * Builds EventSettingsProto messages: the constructor ignores its argument and always starts from
 * EventSettingsProto's default instance.
 */
package com.google.android.greetings;

/**
 * Builder of EventSettingsProto.
 */
public final class EventSettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    EventSettingsBuilder(Object unused) {
        super(EventSettingsProto.DEFAULT_INSTANCE);
    }
}
