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
        bt7 helper = new bt7(null);
        gt7 future = new gt7();
        ys7 listeners = new ys7();
        ft7 waiters = new ft7();

        assertTrue(helper.f(future, null, "done"));
        assertFalse(helper.f(future, null, "again"));
        assertEquals("done", gt7.l(future));

        assertTrue(helper.e(future, null, listeners));
        assertFalse(helper.e(future, null, new ys7()));
        assertSame(listeners, helper.a(future, null));
        assertNull(gt7.j(future));

        assertTrue(helper.g(future, null, waiters));
        assertFalse(helper.g(future, null, new ft7()));
        assertSame(waiters, helper.b(future, null));
        assertNull(gt7.k(future));
    }

    @Test
    public void fluentFromKeepsFluentFuturesAndForwardsOthers() throws Exception {
        SettableFuture plain = SettableFuture.create();
        bv7 fluent = bv7.B(plain);
        assertSame(fluent, bv7.B(fluent));
        assertFalse(fluent.isDone());
        plain.set("v");
        assertEquals("v", fluent.get());
    }

    @Test
    public void adapterErrorFunctionLogsTheAdapterAndAnswersNull() {
        assertNull(new bt6("SomeAdapter").apply(new RuntimeException()));
        assertEquals("Error calling adapter: SomeAdapter", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
    }
}
