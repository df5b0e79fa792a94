/*
 * Exercises three helpers: SynchronizedHelper's compare-and-swap and get-and-set on a
 * FutureState's value, listeners and waiters; FluentFuture.from on plain and fluent futures; and
 * AdapterErrorFunction's logging. Each compare-and-swap succeeds only while the field still holds
 * the expected value, so a second swap from null fails and the first value stays. Get-and-set
 * hands back the old entry and leaves the new one, here null, in place. ShadowLog captures the
 * Android log, so the test can read the message back.
 */
package com.google.android.tz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FutureHelpersTest {

    @Test
    public void lockHelperSwapsOnlyWhenTheExpectedValueIsThere() {
        SynchronizedHelper helper = new SynchronizedHelper(null);
        FutureState future = new FutureState();
        ListenerEntry listeners = new ListenerEntry();
        Waiter waiters = new Waiter();

        assertTrue(helper.casValue(future, null, "done"));
        assertFalse(helper.casValue(future, null, "again"));
        assertEquals("done", FutureState.getValue(future));

        assertTrue(helper.casListeners(future, null, listeners));
        assertFalse(helper.casListeners(future, null, new ListenerEntry()));
        assertSame(listeners, helper.getAndSetListeners(future, null));
        assertNull(FutureState.getListeners(future));

        assertTrue(helper.casWaiters(future, null, waiters));
        assertFalse(helper.casWaiters(future, null, new Waiter()));
        assertSame(waiters, helper.getAndSetWaiters(future, null));
        assertNull(FutureState.getWaiters(future));
    }

    @Test
    public void fluentFromKeepsFluentFuturesAndForwardsOthers() throws Exception {
        SettableFuture plain = SettableFuture.create();
        FluentFuture fluent = FluentFuture.from(plain);
        // from returns an argument that is already a FluentFuture unchanged, instead of wrapping
        // it again.
        assertSame(fluent, FluentFuture.from(fluent));
        assertFalse(fluent.isDone());
        plain.set("v");
        // The wrapper is not done until the plain future is set, and then it yields the same
        // value.
        assertEquals("v", fluent.get());
    }

    @Test
    public void adapterErrorFunctionLogsTheAdapterAndAnswersNull() {
        assertNull(new AdapterErrorFunction("SomeAdapter").apply(new RuntimeException()));
        assertEquals("Error calling adapter: SomeAdapter", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
    }
}
