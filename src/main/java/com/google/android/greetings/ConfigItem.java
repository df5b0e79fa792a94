/*
 * Registers its default instance with GeneratedMessageLite when the class loads, and newBuilder
 * gets its builders from that instance's createBuilder.
 */
package com.google.android.greetings;

/**
 * Item message of a ConfigMessage; its fields are not in the code.
 */
public final class ConfigItem extends GeneratedMessageLite {
    private static final ConfigItem DEFAULT_INSTANCE = new ConfigItem();

    static {
        registerDefaultInstance(ConfigItem.class, DEFAULT_INSTANCE);
    }

    private ConfigItem() {}

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Only the new-instance and new-builder requests are answered; every other method code
        // returns null.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigItem();
            case NEW_BUILDER:
                return new Builder();
            default:
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder {
        private Builder() {
            // Every builder starts from the shared default instance.
            super(DEFAULT_INSTANCE);
        }
    }
}
