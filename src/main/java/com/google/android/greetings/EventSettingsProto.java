/*
 * Protobuf-lite message with one int field besides its presence bits. It registers its default
 * instance when the class loads. Through dynamicMethod it serves the runtime's requests for that
 * instance, for new messages and builders, and for the message info.
 */
package com.google.android.greetings;

public final class EventSettingsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final EventSettingsProto DEFAULT_INSTANCE = new EventSettingsProto();

    private int bitField0;

    private int flags;

    static {
        GeneratedMessageLite.registerDefaultInstance(EventSettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Cases are taken on method minus one. Case 0 reports initialized as 1, and case 2 builds
        // message info from the field table with its verifier. Cases 3 and 4 create a message or a
        // builder, case 5 returns the shared default, and anything else returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = SettingsVerifier.INSTANCE;
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EventSettingsProto();
            case 4:
                return new EventSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private EventSettingsProto() {
    }
}
