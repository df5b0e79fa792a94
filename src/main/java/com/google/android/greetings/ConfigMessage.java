/*
 * A protobuf-lite message that holds configuration data: scalar strings, a timestamp, a flag, two
 * sub-messages and five repeated lists. Reads go straight to the fields, and the repeated lists
 * start as shared empty lists. Changes go through the nested Builder, which calls copyOnWrite
 * before each change so that messages already built are not altered. The runtime calls
 * dynamicMethod to create instances, builders, the schema info and the parser. The static block
 * registers the default instance, which also seeds each new Builder.
 */
package com.google.android.greetings;

import java.util.Collections;
import java.util.List;

public final class ConfigMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    /**
     * Shared empty instance: getDefaultInstance returns it, each Builder starts from it, and
     * dynamicMethod cases 3 to 5 use it.
     */
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    // The message runtime finds these fields by their names.
    private int zze;
    private String zzg = "";
    private long zzf;
    /**
     * May be null; getHeader then returns ConfigHeader's default instance.
     */
    private ConfigHeader zzt;
    /**
     * Read by getValuesList; zzj backs the item accessors, zzk the keys, zzn the tags and node
     * count, and zzo the metrics.
     */
    private ProtobufList zzi;
    private ProtobufList zzj;
    private ProtobufList zzk;
    private String zzp = "";
    private String zzl = "";
    private ProtobufList zzn;
    private boolean zzm;
    private int zzh;
    private String zzr = "";
    private ConfigMessage2 zzu;
    private String zzq = "";
    private ProtobufList zzo;
    private String zzs = "";
    /**
     * Created lazily in dynamicMethod case 5; volatile lets a thread that reads it without the
     * lock see a parser that is fully built.
     */
    private static volatile Parser PARSER;

    /**
     * Sets the lists to the shared empty list rather than null, so the getters and size() never
     * meet null.
     */
    private ConfigMessage() {
        this.zzi = GeneratedMessageLite.emptyProtobufList();
        this.zzj = GeneratedMessageLite.emptyProtobufList();
        this.zzk = GeneratedMessageLite.emptyProtobufList();
        this.zzn = GeneratedMessageLite.emptyProtobufList();
        this.zzo = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * value.getClass() throws NullPointerException for a null value before the list is touched;
     * index must refer to an existing item, because set replaces and never appends.
     */
    private final void setItem(int index, ConfigItem value) {
        value.getClass();
        ProtobufList list = this.zzj;
        // An unmodifiable list, such as the shared empty one, is swapped for a mutable copy first,
        // so a list that other messages may share is never written to.
        if (!list.isModifiable()) {
            this.zzj = GeneratedMessageLite.mutableCopy(list);
        }

        this.zzj.set(index, value);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage.Builder newBuilder() {
        return (ConfigMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private final void clearKeys() {
        // Replaces the list instead of clearing it, so a list returned earlier by getKeysList
        // keeps its old contents.
        this.zzk = GeneratedMessageLite.emptyProtobufList();
    }

    private final void clearItems() {
        this.zzj = GeneratedMessageLite.emptyProtobufList();
    }

    public final ConfigItem getItem(int index) {
        return (ConfigItem) this.zzj.get(index);
    }

    public final int getItemCount() {
        return this.zzj.size();
    }

    public final long getTimestamp() {
        return this.zzf;
    }

    public final ConfigHeader getHeader() {
        ConfigHeader value = this.zzt;
        // An unset header reads as the default instance, never as null.
        return value == null ? ConfigHeader.getDefaultInstance() : value;
    }

    public final String getName() {
        return this.zzg;
    }

    public final String getCategory() {
        return this.zzr;
    }

    public final List getKeysList() {
        // Returns the backing list itself; Builder.getKeysList wraps it as unmodifiable.
        return this.zzk;
    }

    public final List getMetricsList() {
        return this.zzo;
    }

    public final List getTagsList() {
        return this.zzn;
    }

    public final List getValuesList() {
        return this.zzi;
    }

    public final boolean isEnabled() {
        return this.zzm;
    }

    public final boolean hasFooter() {
        // Reads one bit of zze; for example, zze == 0x201 makes hasFooter and hasTimestamp true
        // and hasSource false.
        return (this.zze & 0x200) != 0;
    }

    public final boolean hasSource() {
        return (this.zze & 0x2) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.zze & 0x1) != 0;
    }

    public final String getTrigger() {
        return this.zzp;
    }

    public final String getSource() {
        return this.zzq;
    }

    public final int getNodeCount() {
        // Counts the same list that getTagsList returns.
        return this.zzn.size();
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // method is 1-based, so it is shifted by one to index METHOD_INDEX; any mapped value
        // outside 1 to 7 throws UnsupportedOperationException.
        switch (ActionMap.METHOD_INDEX[method - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new ConfigMessage.Builder();
            case 3:
                Object[] objects = {"", "", "", "", "", ConfigValue.class, "",
                        ConfigItem.class, "", ConfigKey.class, "", "", "", ConfigTag.class,
                        "", ConfigMetric.class, "", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the unlocked read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each building a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceProvider(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registering the default instance lets the runtime find it by class before any instance
        // is parsed.
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Edits a copy of the message held in instance; each mutator calls copyOnWrite first, so
     * messages already built from this builder stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(ConfigMessage.DEFAULT_INSTANCE);
        }

        public final int getItemCount() {
            return ((ConfigMessage) this.instance).getItemCount();
        }

        public final ConfigItem getItemAt(int index) {
            return ((ConfigMessage) this.instance).getItem(index);
        }

        public final ConfigMessage.Builder setItemAt(int index, ConfigItem.Builder value) {
            this.copyOnWrite();
            ((ConfigMessage) this.instance).setItem(index,
                    (ConfigItem) value.build());
            return this;
        }

        public final ConfigMessage.Builder clearItems() {
            this.copyOnWrite();
            ((ConfigMessage) this.instance).clearItems();
            return this;
        }

        public final String getName() {
            return ((ConfigMessage) this.instance).getName();
        }

        public final List getKeysList() {
            List list = ((ConfigMessage) this.instance).getKeysList();
            // Wraps the list as unmodifiable, so callers cannot change the builder's state by
            // editing the returned list.
            return Collections.unmodifiableList(list);
        }

        public final List getMetricsList() {
            List list = ((ConfigMessage) this.instance).getMetricsList();
            return Collections.unmodifiableList(list);
        }
    }
}
