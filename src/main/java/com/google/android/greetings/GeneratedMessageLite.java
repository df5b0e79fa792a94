/*
 * Subclasses supply dynamicMethod for the two codes, which give a fresh mutable instance or a
 * builder. A builder edits its own instance until build freezes and returns it, and later edits go
 * through copyOnWrite. Copying and freezing work by reflection over the concrete class's fields.
 * Defaults are frozen as they register, in a concurrent map keyed by class.
 */
package com.google.android.greetings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite protocol-buffer messages: default instances by class, builders that copy the
 * message before their first change after build(), and the lists the messages hold. A message's
 * field schema (its message info) is blanked in the code, so fields are copied and frozen by
 * reflection and nothing is read from or written to the wire.
 */
public abstract class GeneratedMessageLite {
    /** dynamicMethod codes (a method's number in the protobuf runtime, plus one). */
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;

    /**
     * A concurrent map, because registration happens during class initialization, which any thread
     * may trigger.
     */
    private static final Map<Class, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();
    /**
     * One shared instance goes to every caller of emptyProtobufList, and the int list below is
     * shared the same way by emptyIntList.
     */
    private static final ProtobufList EMPTY_LIST = new ProtobufArrayList(new ArrayList(0), false);
    private static final IntListLite EMPTY_INT_LIST = new IntArrayList(new ArrayList(0), false);

    /**
     * Starts true and is only ever cleared, by makeImmutable; Builder reads it to decide whether
     * it must copy.
     */
    private boolean mutable = true;

    protected abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    protected final Builder createBuilder() {
        // A subclass returning something other than a Builder for this code fails here with
        // ClassCastException.
        return (Builder) dynamicMethod(NEW_BUILDER, null, null);
    }

    final GeneratedMessageLite newMutableInstance() {
        return (GeneratedMessageLite) dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Freezes the message and the lists it holds. */
    final void makeImmutable() {
        // The flag drops before the fields are walked; only direct ProtobufList fields get frozen,
        // and other values are left as they are.
        mutable = false;
        try {
            for (Field field : instanceFields()) {
                Object value = field.get(this);
                if (value instanceof ProtobufList) {
                    ((ProtobufList) value).makeImmutable();
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void copyFieldsTo(GeneratedMessageLite target) {
        try {
            for (Field field : instanceFields()) {
                // The copy is shallow: it shares the very same values, including frozen lists, so
                // a change to a list on the copy needs a mutableCopy swapped in first.
                field.set(target, field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The message class's own instance fields, made accessible. */
    private List<Field> instanceFields() {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields covers only the concrete class, so fields of any superclass are
        // skipped; that includes mutable, so a copy keeps its own true flag.
        for (Field field : getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    protected static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
        // Freezing comes before publishing, so a reader of the map never sees a mutable default.
        defaultInstance.makeImmutable();
        defaultInstances.put(type, defaultInstance);
    }

    /** The default instance of a message class; loading the class registers it. */
    public static GeneratedMessageLite getDefaultInstance(Class type) {
        try {
            // Initializing the class runs its static setup; if that never registers a default, the
            // lookup below returns null.
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return defaultInstances.get(type);
    }

    /** The message info as the message gives it; kept, not read (its strings are blanked). */
    protected static Object newMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    record MessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    }

    /**
     * Empty input gives a message with nothing set; other input can't be read, as the message's
     * field schema is not in the code.
     */
    protected static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] data) {
        // Any non-empty input throws: three bytes, for example, give "no field schema to parse 3
        // bytes"; null data throws NullPointerException.
        if (data.length != 0) {
            throw new UnsupportedOperationException("no field schema to parse " + data.length + " bytes");
        }
        // A fresh instance is frozen, so the parsed message acts like a built one.
        GeneratedMessageLite message = defaultInstance.newMutableInstance();
        message.makeImmutable();
        return message;
    }

    protected static ProtobufList emptyProtobufList() {
        return EMPTY_LIST;
    }

    protected static IntListLite emptyIntList() {
        return EMPTY_INT_LIST;
    }

    protected static ProtobufList mutableCopy(ProtobufList list) {
        return list.mutableCopy();
    }

    protected static IntListLite mutableCopy(IntListLite list) {
        return (IntListLite) list.mutableCopy();
    }

    /**
     * Builds a message. A built message never changes: the first change after build() works on a
     * copy.
     */
    public abstract static class Builder {
        private final GeneratedMessageLite defaultInstance;
        protected GeneratedMessageLite instance;

        protected Builder(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
            // The builder works on a new instance, never on the default itself, so the shared
            // default is never edited.
            this.instance = defaultInstance.newMutableInstance();
        }

        protected final void copyOnWrite() {
            // Copies only after build has frozen the instance. For example, build returns m1; the
            // next copyOnWrite moves the builder to m2 holding m1's fields, while m1 stays frozen.
            if (!instance.mutable) {
                GeneratedMessageLite copy = defaultInstance.newMutableInstance();
                instance.copyFieldsTo(copy);
                instance = copy;
            }
        }

        public GeneratedMessageLite build() {
            // Calling build again with no changes in between returns the same object.
            if (instance.mutable) {
                instance.makeImmutable();
            }
            return instance;
        }
    }

    /** Parser of a message type; see {@link #parseFrom}. */
    public static class DefaultInstanceProvider implements Parser {
        private final GeneratedMessageLite defaultInstance;

        public DefaultInstanceProvider(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public Object parseFrom(byte[] data) {
            // Delegates, so the parser shares parseFrom's rule that only empty input works.
            return GeneratedMessageLite.parseFrom(defaultInstance, data);
        }
    }
}
