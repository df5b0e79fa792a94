/*
 * Holds a message-style configuration with integer flags, day and hour intervals and a minute
 * timeout, defaulting to 14 days, 11 hours and 60 minutes. A shared default instance is registered
 * at class load. dynamicMethod dispatches numbered requests for new instances, builders, message
 * info, the default instance and a lazily created parser.
 */
package com.google.android.greetings;

public final class ConfigMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private static volatile Parser PARSER;
    private int flags_;
    private int intervalDays_;
    private int intervalHours_;
    private int timeoutMinutes_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    /**
     * flags_ keeps Java's zero default.
     */
    private ConfigMessage2() {
        this.intervalHours_ = 11;
        this.intervalDays_ = 14;
        this.timeoutMinutes_ = 60;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(ConfigMessage2.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // methodToInvoke is one-based, so it is shifted down by one before indexing
        // ActionMap.METHOD_INDEX; any mapped value outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (ActionMap.METHOD_INDEX[methodToInvoke - 1]) {
            case 1:
                return new ConfigMessage2();
            case 2:
                return new Builder();
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                // Double-checked locking: the volatile read outside the lock skips synchronizing
                // once PARSER exists, and the second read inside stops two threads from each
                // creating one.
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceProvider(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
