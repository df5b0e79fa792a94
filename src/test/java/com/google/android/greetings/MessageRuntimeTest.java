/*
 * Exercises the protobuf-lite message runtime: default instances, builders that copy before
 * writing, the dynamic-method switch, presence bits set by setters, the limited parser, an
 * unmodifiable string list view and nested input limits. Messages are reached through their
 * default instances or builders, and some fields are written directly by reflection to set states
 * the builder cannot reach. Most assertions pin behaviour that callers of these message classes
 * rely on, such as immutability of built messages.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.tz.bs3;
import com.google.android.tz.bu3;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class MessageRuntimeTest {

    @Test
    public void everyMessageBuildsNewInstancesOfItsOwnClass() {
        for (Class type : List.of(ConfigMessage.class, ConfigMessage2.class, EventSettingsProto.class,
                DefaultConfig.class, PlaybackEventProto.class, ConfigItem.class, bs3.class, bu3.class)) {
            // Each type must expose a default instance; building from its fresh builder must give
            // a distinct object of the exact same class, not a shared or parent type.
            GeneratedMessageLite defaultInstance = GeneratedMessageLite.getDefaultInstance(type);
            GeneratedMessageLite built = defaultInstance.createBuilder().build();
            assertSame(type, built.getClass());
            assertNotSame(defaultInstance, built);
        }
    }

    @Test
    public void switchMapRoutesEachMethodToItsCase() {
        ConfigMessage2 message = (ConfigMessage2) GeneratedMessageLite.getDefaultInstance(ConfigMessage2.class);
        // The switch answers each method code differently: 1 returns a byte 1, 3 message info, 4 a
        // new instance, 5 a builder, 6 the shared default instance and 7 a parser.
        assertEquals((byte) 1, message.dynamicMethod(1, null, null));
        assertTrue(message.dynamicMethod(3, null, null) instanceof GeneratedMessageLite.MessageInfo);
        assertTrue(message.dynamicMethod(4, null, null) instanceof ConfigMessage2);
        assertTrue(message.dynamicMethod(5, null, null) instanceof ConfigMessage2.Builder);
        assertSame(message, message.dynamicMethod(6, null, null));
        assertTrue(((Parser) message.dynamicMethod(7, null, null)).parseFrom(new byte[0]) instanceof ConfigMessage2);
    }

    @Test
    public void builderCopiesBeforeChangingABuiltMessage() {
        PlaybackEventBuilder builder = PlaybackEventProto.newBuilder()
                .setFrameRateBucket(3).setEventCount(2).addAllItems(List.of(PlaybackItemType.UNSPECIFIED));
        PlaybackEventProto first = (PlaybackEventProto) builder.build();
        // The builder copies its instance before changing it after build, so first keeps count 2
        // and one item while second gets count 5 and both appended items.
        builder.setEventCount(5).addAllItems(List.of(PlaybackItemType.UNSPECIFIED));
        PlaybackEventProto second = (PlaybackEventProto) builder.build();

        assertEquals(2, first.getEventCount());
        assertEquals(List.of(PlaybackItemType.UNSPECIFIED), first.getItemsList());
        assertEquals(5, second.getEventCount());
        assertEquals(2, second.getItemsList().size());
        assertEquals(3, second.getFrameRateBucket());
        // A built message's repeated field is frozen, so adding to it throws.
        assertThrows(UnsupportedOperationException.class, () -> first.items.addInt(0));

        ConfigMessage.Builder config = ConfigMessage.newBuilder();
        ConfigMessage built = (ConfigMessage) config.build();
        config.clearItems();
        // clearItems after a build likewise copies, so the second build returns a new message.
        assertNotSame(built, config.build());
        assertThrows(UnsupportedOperationException.class, () -> built.getKeysList().add("key"));
    }

    @Test
    public void configBuilderClearsItsItemsAndReadsItsName() {
        ConfigMessage.Builder config = ConfigMessage.newBuilder();
        ProtobufList items = GeneratedMessageLite.mutableCopy(GeneratedMessageLite.emptyProtobufList());
        items.add(ConfigItem.newBuilder().build());
        ProtobufList keys = GeneratedMessageLite.mutableCopy(GeneratedMessageLite.emptyProtobufList());
        keys.add("key");
        // Writing the builder's instance fields by reflection sets a state with items, keys and a
        // name without going through setters.
        ReflectionHelpers.setField(config.instance, "zzj", items);
        ReflectionHelpers.setField(config.instance, "zzk", keys);
        ReflectionHelpers.setField(config.instance, "zzg", "name");
        ReflectionHelpers.setField(config.instance, "zzp", "trigger");

        assertEquals("name", config.getName());
        config.clearItems();
        // clearItems empties only the items; the keys list is left unchanged.
        assertEquals(0, config.getItemCount());
        assertEquals(List.of("key"), config.getKeysList());
    }

    @Test
    public void settersStoreEnumNumbersWithPresenceBitsAndGettersDefault() {
        PlaybackEventProto event = (PlaybackEventProto) PlaybackEventProto.newBuilder()
                .setResolutionBucket(4).setBitrateBucket(0).build();
        // 0x280 is the presence mask the two setters leave behind.
        assertEquals(0x280, event.bitField0);
        // The stored field holds 3 while the getter reports 4, and an explicit 0 bitrate reads
        // back as 1, so getters do not return the raw stored numbers.
        assertEquals(3, event.resolutionBucket);
        assertEquals(4, event.getResolutionBucket());
        assertEquals(1, event.getBitrateBucket());
        assertEquals(PlaybackSource.UNSPECIFIED, event.getSource());
        // An unset message field reads as the shared default instance, never null.
        assertSame(PlaybackMetadataProto.getDefaultInstance(), event.getMetadata());

        DefaultConfig config = (DefaultConfig) DefaultConfig.newBuilder().setValueBytes(ByteString.copyFromUtf8("v")).build();
        assertEquals(2, config.bitField);
        // Setting the bytes on a built copy leaves the default instance's value empty.
        assertEquals(ByteString.EMPTY, DefaultConfig.DEFAULT_INSTANCE.valueBytes);
    }

    @Test
    public void parseFromReadsOnlyEmptyInput() {
        PlaybackEventProto parsed = PlaybackEventProto.parseFrom(new byte[0]);
        // Empty input yields a fresh message with default values rather than the default instance.
        assertNotSame(PlaybackEventProto.DEFAULT_INSTANCE, parsed);
        assertEquals(0, parsed.getEventCount());
        // Any non-empty input is refused with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> PlaybackEventProto.parseFrom(new byte[] {8, 1}));
    }

    /**
     * A minimal LazyStringList that stores plain strings and converts them to and from UTF-8
     * ByteStrings on demand, used to back the view under test.
     */
    static final class Strings extends ArrayList implements LazyStringList {
        @Override
        public Object getByteString(int index) {
            return ByteString.copyFromUtf8((String) get(index));
        }

        @Override
        public void addByteString(ByteString bytes) {
            add(bytes.toStringUtf8());
        }

        @Override
        public List asByteStringList() {
            return this;
        }

        @Override
        public List getUnderlyingList() {
            return this;
        }
    }

    @Test
    public void unmodifiableStringListReadsThroughAndRefusesWrites() {
        Strings strings = new Strings();
        strings.add("a");
        UnmodifiableStringList view = new UnmodifiableStringList(strings);
        // Added after the view is made, so the later read shows the view reads through rather than
        // copying.
        strings.add("b");

        assertEquals(List.of("a", "b"), view);
        assertEquals(ByteString.copyFromUtf8("b"), view.getByteString(1));
        assertThrows(UnsupportedOperationException.class, () -> view.add("c"));
        assertThrows(UnsupportedOperationException.class, () -> view.addByteString(ByteString.EMPTY));
        // Even an iterator obtained from the view cannot write through it, with set and remove
        // both refused.
        assertThrows(UnsupportedOperationException.class, () -> view.listIterator(1).set("c"));
        assertThrows(UnsupportedOperationException.class, () -> {
            java.util.Iterator it = view.iterator();
            it.next();
            it.remove();
        });
    }

    @Test
    public void pushLimitKeepsLimitsNestedAndRejectsBadSizes() throws Exception {
        ArrayCodedInputStream input = new ArrayCodedInputStream(new byte[8], 0, 8, false, null);
        // Each push returns the limit it replaces: none yet gives Integer.MAX_VALUE, and pushing 4
        // inside 6 gives back 6.
        assertEquals(Integer.MAX_VALUE, input.pushLimit(6));
        assertEquals(6, input.pushLimit(4));
        // A limit of 5 would reach past the enclosing limit of 4, so it is refused as a truncated
        // message.
        ProtoParseException beyond = assertThrows(ProtoParseException.class, () -> input.pushLimit(5));
        assertEquals(ProtoParseException.truncatedMessage().getMessage(), beyond.getMessage());
        ProtoParseException negative = assertThrows(ProtoParseException.class, () -> input.pushLimit(-1));
        assertEquals(ProtoParseException.negativeSize().getMessage(), negative.getMessage());
    }

    @Test
    public void nonZeroCheckerRefusesNumbersWithoutAValue() {
        // The checker accepts 0 and refuses -1.
        assertTrue(NonZeroChecker.INSTANCE.check(0));
        assertFalse(NonZeroChecker.INSTANCE.check(-1));
    }
}
