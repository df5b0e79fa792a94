/*
 * Robolectric tests for lower-level media pieces: a UDP data source fed by real loopback sockets,
 * a pooled buffer allocator, a parcelable text frame, an error dispatch task and a reflective
 * video graph factory. Each test builds its object directly, drives it through a short call
 * sequence, and asserts on public fields or return values. The UDP tests pick a free port by
 * briefly binding it, then hand that port to the source.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Parcel;

import androidx.media3.effect.PreviewingSingleInputVideoGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MediaInternalsTest {

    /**
     * Every UDP test addresses the source by a udp URI on the IPv4 loopback, so only the port
     * varies.
     */
    private static StreamSpec loopback(int port) {
        return new StreamSpec(Uri.parse("udp://127.0.0.1:" + port));
    }

    @Test
    public void udpSourceReadsADatagramSentToItsPortInPieces() throws Exception {
        int port;
        // Binding to port 0 lets the system choose a free port; the probe is closed before the
        // source opens so the source can bind that port itself.
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            port = probe.getLocalPort();
        }
        UdpDataSource source = new UdpDataSource(3000);
        // open reports -1 instead of a byte count, and it has already bound the port, so datagrams
        // sent afterwards are queued for it.
        assertEquals(-1, source.open(loopback(port)));
        byte[] sent = "hello".getBytes(StandardCharsets.US_ASCII);
        byte[] large = new byte[2500];
        try (DatagramSocket sender = new DatagramSocket()) {
            sender.send(new DatagramPacket(sent, sent.length, InetAddress.getByName("127.0.0.1"), port));
            sender.send(new DatagramPacket(large, large.length, InetAddress.getByName("127.0.0.1"), port));
        }
        byte[] buffer = new byte[8];
        // The first read asks for 3 bytes of the 5-byte datagram and gets 3; the second asks for 5
        // but gets only the 2 left, so a read never runs past the end of the current datagram into
        // the next one.
        assertEquals(3, source.read(buffer, 0, 3));
        assertEquals(2, source.read(buffer, 3, 5));
        assertEquals("hello", new String(buffer, 0, 5, StandardCharsets.US_ASCII));
        // transferredBytes counts bytes handed to the caller across reads: 3 + 2 = 5.
        assertEquals(5, source.transferredBytes);
        // a datagram up to the size the source was made for arrives whole
        assertEquals(2500, source.read(new byte[3000], 0, 3000));
        source.close();
        // close clears both the URI and the transfer spec, so neither survives for a later open.
        assertNull(source.getUri());
        assertNull(source.transferSpec);
    }

    @Test
    public void udpSourceOpenFailsWithIoCodeWhenThePortIsTaken() throws Exception {
        try (DatagramSocket taken = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            // The probe socket still holds the port, so the source cannot bind it and open must
            // throw; fail() is reached only if open returns normally.
            new UdpDataSource(2000).open(loopback(taken.getLocalPort()));
            fail();
        } catch (UdpSourceException e) {
            // The catch sits outside the try-with-resources, so the blocking socket is already
            // closed when the reason code is checked.
            assertEquals(2001, e.reason);
        }
    }

    /**
     * Builds a linked chain of nodes for releaseAll; a null next ends the chain.
     */
    private static PooledBufferNode node(PooledBuffer buffer, PooledBufferNode next) {
        return new PooledBufferNode() {
            @Override
            public PooledBuffer getBuffer() {
                return buffer;
            }

            @Override
            public PooledBufferNode next() {
                return next;
            }
        };
    }

    @Test
    public void bufferPoolReusesReleasedBuffersAndTrimsToItsTarget() {
        // Each allocate counts 65536 bytes, as the next assertion shows after two allocations.
        BufferPool pool = new BufferPool(false, 0);
        PooledBuffer first = pool.allocate();
        PooledBuffer second = pool.allocate();
        assertEquals(2 * 65536, pool.getAllocatedBytes());
        pool.release(second);
        // A buffer handed back by release is the one the next allocate returns, not a new array.
        assertSame(second, pool.allocate());
        // Releasing the whole chain returns both buffers and brings the allocated count back to 0
        // even though the pool still holds them.
        pool.releaseAll(node(first, node(second, null)));
        assertEquals(0, pool.getAllocatedBytes());
        pool.setTargetSize(2 * 65536);
        // Lowering the target from two buffers to one keeps only one pooled buffer: first is
        // handed out again, and the following allocate yields a new buffer instead of second.
        pool.setTargetSize(65536);
        assertSame(first, pool.allocate());
        assertNotSame(second, pool.allocate());
        pool.release(first);
        pool.trim();
        // With first released and the target at one buffer, trim drops it, so allocate creates a
        // fresh buffer.
        assertNotSame(first, pool.allocate());
    }

    @Test
    public void customTextFrameSurvivesAParcelRoundTrip() {
        CustomTextFrame frame = new CustomTextFrame("com.example", "note", "value");
        Parcel parcel = Parcel.obtain();
        frame.writeToParcel(parcel, 0);
        // Writing leaves the parcel position at the end; rewinding to 0 is needed before CREATOR
        // can read the fields back.
        parcel.setDataPosition(0);
        CustomTextFrame copy = CustomTextFrame.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(frame, copy);
        assertEquals(frame.hashCode(), copy.hashCode());
        assertEquals("value", copy.value);
        // Frames differing only in value are unequal, so equality covers the value as well as the
        // owner and description.
        assertNotEquals(frame, new CustomTextFrame("com.example", "note", "other"));
    }

    @Test
    public void errorDispatchTaskReadsThePeriodWhenItRuns() {
        LoadDispatcher dispatcher = new LoadDispatcher();
        dispatcher.periodId = new PeriodId();
        LoadInfo info = new LoadInfo();
        IOException error = new IOException();
        // A one-element array lets the lambda record the period id it receives, since a lambda
        // cannot assign a local variable.
        Object[] seen = new Object[1];
        ErrorDispatchTask task = new ErrorDispatchTask(dispatcher,
                (window, periodId, loadInfo, loadData, e, canceled) -> {
                    assertTrue(window == 0 && loadInfo == info && e == error && canceled);
                    seen[0] = periodId;
                }, info, null, error, true);
        PeriodId later = new PeriodId();
        // The period is swapped after the task is built; the later assertion proves the task reads
        // dispatcher.periodId when it runs, not when it is created.
        dispatcher.periodId = later;
        task.run();
        assertSame(later, seen[0]);
    }

    @Test
    public void reflectiveVideoGraphFactoryReturnsTheGraphWithItsOffset() {
        EffectProcessorFactory processors = new EffectProcessorFactory() { };
        FrameGraph graph = new ReflectiveVideoGraphFactory(processors)
                .create(null, null, null, null, null, Runnable::run, Collections.emptyList(), 42L);
        // The trailing argument 42 ends up as the graph's offsetUs.
        assertEquals(42L, ((PreviewingSingleInputVideoGraph) graph).offsetUs);
    }

    @Test
    public void reflectiveVideoGraphFactoryWrapsAFailureWithTheUnsetTime() {
        try {
            // With a null processor factory the reflective construction fails, and the factory
            // wraps the InvocationTargetException it catches.
            new ReflectiveVideoGraphFactory(null)
                    .create(null, null, null, null, null, Runnable::run, Collections.emptyList(), 0L);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof VideoFrameException);
            assertTrue(e.getCause() instanceof InvocationTargetException);
            // The expected time is Long.MIN_VALUE + 1, which the exception carries when no frame
            // time applies.
            assertEquals(-9223372036854775807L, ((VideoFrameException) e).presentationTimeUs);
        }
    }
}
