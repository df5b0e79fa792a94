/*
 * Checks the event transport and its neighbours. TransportFactoryImpl is built with fixed clocks
 * and an in-memory EventStore, and the tests check what send() files and where. They also cover
 * the shared instance that initialize() creates, the encodings a created recorder takes over, the
 * user agent put together from library versions, and how BundleEventLogger forwards an event.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    /**
     * This is the same context that createEventRecorder builds from a destination named "backend"
     * with extras {1}.
     */
    private static final TransportContext CONTEXT =
            TransportContext.builder().setBackendName("backend").setExtras(new byte[] {1}).build();

    private static OutgoingEvent event(PriorityEvent event) {
        return new OutgoingEvent(CONTEXT, "events", event, Encoding.of("json"), new byte[] {4, 2});
    }

    @Test
    public void sendSchedulesARecordWithBothClocksAtTheEventsPriority() {
        EventStore store = new EventStore();
        // The two clocks are fixed at 1000 and 5, which show up as eventMillis and uptimeMillis;
        // the same store is passed in both store positions.
        TransportFactoryImpl factory = new TransportFactoryImpl(() -> 1000L, () -> 5L, store, store, () -> { });
        // The slot starts out non-null, so assertNull below proves that the callback ran with a
        // null error.
        Exception[] result = {new Exception()};
        factory.send(event(PriorityEvent.withHighestPriority("payload")), error -> result[0] = error);
        assertNull(result[0]);
        // A highest-priority event is not filed under the plain context but under that context
        // with HIGHEST priority.
        assertEquals(Collections.emptyList(), store.getPending(CONTEXT));
        List<EventRecord> pending = store.getPending(CONTEXT.withPriority(EventPriority.HIGHEST));
        EventRecord record = pending.get(0);
        assertEquals(1000L, record.eventMillis);
        assertEquals(5L, record.uptimeMillis);
        assertEquals("events", record.transportName);
        assertEquals(Encoding.of("json"), record.payload.encoding);
        assertArrayEquals(new byte[] {4, 2}, record.payload.bytes);
        assertNull(record.code);
    }

    @Test
    public void initializeBuildsOneSharedFactoryThatKeepsWhatItSchedules() {
        TransportFactoryImpl.initialize(RuntimeEnvironment.getApplication());
        TransportFactoryImpl factory = TransportFactoryImpl.getInstance();
        TransportFactoryImpl.initialize(RuntimeEnvironment.getApplication());
        assertSame(factory, TransportFactoryImpl.getInstance());
        factory.send(event(PriorityEvent.withDefaultPriority("payload")), error -> { });
        // A default-priority event is filed under CONTEXT itself.
        assertEquals(1, factory.getEventStore().getPending(CONTEXT).size());
    }

    @Test
    public void recordersTakeTheDestinationsEncodingsOrElseProto() {
        // The stores are null because creating a recorder never touches them here.
        TransportFactoryImpl factory = new TransportFactoryImpl(() -> 0L, () -> 0L, null, null, () -> { });
        EventDestination plain = new EventDestination() {
            @Override
            public String getName() {
                return "backend";
            }

            @Override
            public byte[] getExtras() {
                return new byte[] {1};
            }
        };
        TransportEventRecorder recorder = (TransportEventRecorder) factory.createEventRecorder(plain);
        // A destination that lists no encodings gets proto only, and its name and extras make a
        // context equal to CONTEXT.
        assertEquals(Collections.singleton(Encoding.of("proto")), recorder.supportedEncodings);
        assertEquals(CONTEXT, recorder.transportContext);
        Set<Encoding> json = Collections.singleton(Encoding.of("json"));
        EncodingDestination encoded = new EncodingDestination() {
            @Override
            public Set<Encoding> getSupportedEncodings() {
                return json;
            }

            @Override
            public String getName() {
                return "other";
            }

            @Override
            public byte[] getExtras() {
                return null;
            }
        };
        // A destination that lists its encodings has its set taken as it is.
        assertEquals(json, ((TransportEventRecorder) factory.createEventRecorder(encoded)).supportedEncodings);
    }

    @Test
    public void userAgentListsTheComponentsLibrariesThenTheRegisteredOnes() {
        // Runnable::run runs every component task on the calling thread, so the runtime is ready
        // as soon as build() returns.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(LibraryVersionComponent.component())
                .addComponent(Component.intoSet(new LibraryVersion("fire-core", "20.0"), LibraryVersion.class))
                .build();
        UserAgentPublisher publisher = runtime.get(UserAgentPublisher.class);
        // Entries come out as name/version, separated by spaces: the component set first, then the
        // versions in the registry.
        assertEquals("fire-core/20.0", publisher.getUserAgent());
        LibraryVersionRegistry.getInstance().registerVersion("kotlin", "1.8");
        // The registry is read on every call, so a version registered later still appears in the
        // user agent.
        assertEquals("fire-core/20.0 kotlin/1.8", publisher.getUserAgent());
    }

    @Test
    public void bundleEventLoggerForwardsEachEventToTheConnector() {
        Bundle params = new Bundle();
        Object[] logged = new Object[3];
        new BundleEventLogger((origin, name, bundle) -> {
            logged[0] = origin;
            logged[1] = name;
            logged[2] = bundle;
        }).onEvent("opened", params);
        // The logger passes the event name and the very same Bundle on to the connector, with an
        // empty origin.
        assertArrayEquals(new Object[] {"", "opened", params}, logged);
    }
}
