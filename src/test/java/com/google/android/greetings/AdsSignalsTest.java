/*
 * Robolectric tests for signal collection. They cover a remote signals client task that connects
 * once and fails with a code, attribution callbacks that record latency and outcome, the cache key
 * fallback to the legacy flow, signal fetches triggered by events, a string set signal, and task
 * completion. The task helper subclasses the client to log connect and disconnect and to choose
 * whether getService works. ShadowSystemClock controls elapsed time. The After hook turns
 * SIGNALS_ON_EVENT_ENABLED off again.
 */
package com.google.android.greetings;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class AdsSignalsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void flagsBackToDefaults() {
        zzba.zzc().set(AdFeatureFlags.SIGNALS_ON_EVENT_ENABLED, false);
    }

    /** A task whose client logs its connects and disconnects, over the given service (none: not connected). */
    private static RemoteSignalsClientTask task(Context context, List<String> log, SignalsClient.SignalsService service) {
        // The task is passed twice to the client's constructor, and the client is then assigned to
        // task.client. With a null service, getService throws IllegalStateException, as if no
        // connection exists.
        RemoteSignalsClientTask task = new RemoteSignalsClientTask(context);
        task.client = new SignalsClient(context, Looper.getMainLooper(), task, task) {
            @Override
            void checkAvailabilityAndConnect() {
                log.add("connect");
            }

            @Override
            SignalsService getService() {
                if (service == null) {
                    throw new IllegalStateException("not connected");
                }
                return service;
            }

            @Override
            void disconnect() {
                log.add("disconnect");
            }
        };
        return task;
    }

    /**
     * Returns the code of the SignalsResult the future failed with. A future that succeeds fails
     * the test, and a failure cause of any other type throws ClassCastException.
     */
    private static int failureCode(ListenableFuture future) throws InterruptedException {
        try {
            future.get();
            fail();
            return 0;
        } catch (ExecutionException e) {
            return ((SignalsResult) e.getCause()).code;
        }
    }

    @Test
    public void firstSignalsRequestWinsAndEveryFailureEndsInCodeOne() throws Exception {
        List<String> log = new ArrayList<>();
        List<SignalsRequest> fetched = new ArrayList<>();
        RemoteSignalsClientTask task = task(context, log, (request, callback) -> {
            fetched.add(request);
            throw new RemoteException("service died");
        });
        SignalsRequest first = new SignalsRequest();
        // The first request starts a connect. A second request while it is pending returns the
        // same future and does not connect again.
        SettableFuture future = task.requestSignals(first);
        assertSame(future, task.requestSignals(new SignalsRequest()));
        assertEquals(asList("connect"), log);
        // A second onConnected does not fetch again; only the first request reaches the service.
        task.onConnected(null);
        task.onConnected(null);
        assertEquals(asList(first), fetched);
        // The service's RemoteException fails the future with code 1, and the client is
        // disconnected afterwards.
        assertEquals(1, failureCode(future));
        assertEquals(asList("connect", "disconnect"), log);

        // A task whose getService throws, connected with a non-null bundle, also fails with code 1
        // and logs under the RemoteSignalsClientTask.onConnected message.
        RemoteSignalsClientTask unexpected = task(context, new ArrayList<>(), null);
        SettableFuture other = unexpected.requestSignals(first);
        unexpected.onConnected(new Bundle());
        assertEquals(1, failureCode(other));
        assertTrue(AdsHandlersTest.logged("RemoteSignalsClientTask.onConnected"));
    }

    /** Writes down what the tracker and the listener of a signal loader are told. */
    private static final class Heard implements SignalLoader.Tracker, SignalLoader.Listener {
        private final List<String> heard;

        Heard(List<String> heard) {
            this.heard = heard;
        }

        public void markDone(String key) {
            heard.add("tracker done " + key);
        }

        public void markFailed(String key, String state) {
            heard.add("tracker " + state + " " + key);
        }

        public void onDone(String key) {
            heard.add("listener done " + key);
        }

        public void onFailed(String key, String state) {
            heard.add("listener " + state + " " + key);
        }
    }

    @Test
    public void attributionCallbackRecordsMarksLogsAndCompletes() throws Exception {
        List<String> heard = new ArrayList<>();
        List<Bundle> events = new ArrayList<>();
        Heard both = new Heard(heard);
        // The same Heard object serves as tracker and listener, so the order of entries shows the
        // tracker told before the listener for each key. Load events are collected as bundles.
        SignalLoader loader = new SignalLoader(both, both, event -> events.add((Bundle) event));
        long start = SystemClock.elapsedRealtime();
        // Advancing the shadow clock by 250 ms after taking the start time makes the recorded
        // latency for key a exactly 250.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        SettableFuture done = SettableFuture.create();
        SettableFuture failed = SettableFuture.create();
        // onSuccess completes its future with TRUE and onFailure with FALSE. The failure reason
        // "timeout" is marked with the state "error" and kept as the result's reason.
        new AttributionCallback(loader, new Object(), "a", start, new LoadEventBuilder(), done).onSuccess();
        new AttributionCallback(loader, new Object(), "b", start, new LoadEventBuilder(), failed).onFailure("timeout");

        assertEquals(Boolean.TRUE, done.get());
        assertEquals(Boolean.FALSE, failed.get());
        assertEquals(asList("tracker done a", "listener done a", "tracker error b", "listener error b"), heard);
        assertEquals(250, loader.results.get("a").latencyMillis);
        assertFalse(loader.results.get("b").success);
        assertEquals("timeout", loader.results.get("b").reason);
        // Events arrive in call order: the success event has success set to true, and the failure
        // event carries the reason under error.
        assertTrue(events.get(0).getBoolean("success"));
        assertEquals("timeout", events.get(1).getString("error"));
    }

    @Test
    public void failedCacheKeyResetsTheStateAndRevertsToTheLegacyFlow() throws Exception {
        ListenableFuture legacy = Futures.immediateFuture("legacy ad");
        // legacyFlow is overridden so the fallback can be matched by identity.
        CacheKeyLoader loader = new CacheKeyLoader("request") {
            @Override
            Object legacyFlow() {
                return legacy;
            }
        };
        // A SignalsResult with code 1 sends the function to the legacy flow. It also clears the
        // loader state's cache key and response while keeping the original request.
        assertSame(legacy, new CacheKeyFunction(loader).apply(new SignalsResult(1)));
        assertNull(loader.state.cacheKey);
        assertEquals("request", loader.state.request);
        assertNull(loader.state.response);
    }

    @Test
    public void signalEventsFetchOnlyWithTheFlagAndSwallowFailures() {
        int[] fetches = {0};
        // Each fetch increments the counter and returns an already failed future, so the listener
        // has to absorb the IOException.
        SignalSource failing = new SignalSource() {
            public int getType() {
                return 1;
            }

            public ListenableFuture getResult() {
                fetches[0]++;
                return Futures.immediateFailedFuture(new IOException("no signal"));
            }
        };
        SignalEventListener listener = new SignalEventListener(failing);
        // With the flag off, the source is never asked for a result.
        listener.onEvent(AdsHandlersTest.params());
        assertEquals(0, fetches[0]);
        zzba.zzc().set(AdFeatureFlags.SIGNALS_ON_EVENT_ENABLED, true);
        // With the flag on, one event fetches once, and the failed future does not throw out of
        // onEvent.
        listener.onEvent(AdsHandlersTest.params());
        assertEquals(1, fetches[0]);
    }

    @Test
    public void stringSetSignalAndTaskCompletion() throws Exception {
        // The TreeSet is sorted, so the signal's values come out as a then b. The supplier reports
        // type 8.
        StringSetSupplier strings = new StringSetSupplier(new TreeSet<>(asList("b", "a")));
        assertEquals(8, strings.getType());
        assertEquals(asList("a", "b"), ((StringListSignal) strings.getResult().get()).values);

        TaskOwner owner = AdsHandlersTest.recordingOwner(new ArrayList<>());
        // A pending load is registered under "unit" so the completion listener has an entry to
        // release.
        TaskOwner.getPendingLoads(owner).put("unit", "loading");
        boolean[] released = {false};
        TaskCompletionListener listener = new TaskCompletionListener(owner, "unit");
        // A failure leaves the pending entry in place. Only a success releases the payload and
        // removes the key.
        listener.onFailure(new IOException());
        assertTrue(TaskOwner.getPendingLoads(owner).containsKey("unit"));
        listener.onSuccess((ResultPayload) () -> released[0] = true);
        assertTrue(released[0]);
        assertFalse(TaskOwner.getPendingLoads(owner).containsKey("unit"));
    }
}
