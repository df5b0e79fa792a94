/*
 * Tests FunctionFuture's exception fallback over Guava SettableFutures, and SerialExecutor's
 * one-at-a-time hand-off. catching registers the FunctionFuture as a direct-executor listener of
 * its input. It therefore finishes on the same thread when the input is set, and results can be
 * read at once.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class FuturesAndExecutorsTest {

    private static FunctionFuture catching(SettableFuture input) {
        // The fallback runs only for IOException failures and builds its value from the cause's
        // message.
        FunctionFuture future = new FunctionFuture(input, IOException.class, cause -> "fallback for " + ((Throwable) cause).getMessage());
        input.addListener(future, MoreExecutors.directExecutor());
        return future;
    }

    @Test
    public void fallbackReplacesOnlyFailuresOfItsExceptionType() throws Exception {
        SettableFuture ok = SettableFuture.create();
        FunctionFuture okFuture = catching(ok);
        ok.set("value");
        assertEquals("value", okFuture.get());

        SettableFuture io = SettableFuture.create();
        FunctionFuture ioFuture = catching(io);
        io.setException(new FileNotFoundException("missing"));
        // FileNotFoundException is a subclass of IOException, so the fallback applies and receives
        // "missing" as the message.
        assertEquals("fallback for missing", ioFuture.get());

        SettableFuture other = SettableFuture.create();
        FunctionFuture otherFuture = catching(other);
        IllegalStateException failure = new IllegalStateException("bad");
        other.setException(failure);
        try {
            otherFuture.get();
            fail();
        } catch (ExecutionException e) {
            // A failure of any other type is passed through unchanged as the cause.
            assertSame(failure, e.getCause());
        }
    }

    @Test
    public void cancellingTheFallbackFutureCancelsItsInput() {
        SettableFuture input = SettableFuture.create();
        catching(input).cancel(false);
        assertTrue(input.isCancelled());
    }

    @Test
    public void serialExecutorRunsOneTaskAtATime() {
        ArrayDeque<Runnable> backing = new ArrayDeque<>();
        // The backing executor only queues, so each hand-off can be seen and run by hand.
        SerialExecutor serial = new SerialExecutor(backing::add);
        List<String> ran = new ArrayList<>();
        serial.execute(() -> ran.add("first"));
        serial.execute(() -> ran.add("second"));

        // Only the first task reaches backing; the second waits inside SerialExecutor, as
        // hasPending shows. It is handed over only after the first has run.
        assertEquals(1, backing.size());
        assertTrue(serial.hasPending());
        backing.poll().run();
        assertEquals(List.of("first"), ran);
        assertEquals(1, backing.size());
        assertFalse(serial.hasPending());
        backing.poll().run();
        assertEquals(List.of("first", "second"), ran);
        assertTrue(backing.isEmpty());
    }
}
