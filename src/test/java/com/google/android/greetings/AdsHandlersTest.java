/*
 * Robolectric tests for the small ad-side handlers: message-driven load and show actions, click
 * URL rewriting, frame throttling, attribution error reporting, clearcut logger loading, request
 * gating and a set of one-job listeners. Each test sets feature flags through zzba.zzc().set,
 * drives the handler directly, and then checks recorded calls, entries logged under the tag "Ads",
 * or work posted to the main looper after idling it. The After hook puts back every flag touched
 * here, so a flag turned on in one test can't change the outcome of another. The static helpers
 * params, logged and recordingOwner are also used by the other ad test classes.
 */
package com.google.android.greetings;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.client.zzba;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsHandlersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a map from alternating keys and values, so params("a", "1") maps a to 1. An odd count
     * throws ArrayIndexOutOfBoundsException when it reads the value after the last key. A repeated
     * key keeps its last value. With no arguments it returns an empty map.
     */
    static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static boolean logged(String message) {
        // True only if some entry under the tag "Ads" has exactly this message. An entry under
        // another tag, or a message that merely contains the text, does not match.
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> message.equals(item.msg));
    }

    /** A task owner that writes down each load and show. */
    static TaskOwner recordingOwner(List<String> calls) {
        return new TaskOwner() {
            @Override
            public void loadAd(String adUnitId, String format, String redirectUrl) {
                // Arguments are joined with spaces, so the assertions can compare whole calls such
                // as "load u1 banner r1" and check their order.
                calls.add("load " + adUnitId + " " + format + " " + redirectUrl);
            }

            @Override
            public void showAd(String adUnitId, String redirectUrl) {
                calls.add("show " + adUnitId + " " + redirectUrl);
            }
        };
    }

    /**
     * Runs after every test and restores each flag that a test here may set.
     */
    @After
    public void flagsBackToDefaults() {
        zzba.zzc().set(AdFeatureFlags.adActionsEnabled, false);
        zzba.zzc().set(AdFeatureFlags.CLEARCUT_LOGGING_ENABLED, false);
        zzba.zzc().set(AdFeatureFlags.AD_HOSTS_ONLY, false);
        zzba.zzc().set(AdFeatureFlags.URL_PLACEHOLDER, "");
        zzba.zzc().set(AdFeatureFlags.QUERY_PARAMETER, "");
        zzba.zzc().set(AdFeatureFlags.FRAME_INTERVAL_MS, 0L);
    }

    @Test
    public void adActionsNeedTheFlagAllThreeParamsAndAFormatToLoad() {
        List<String> calls = new ArrayList<>();
        AdActionHandler handler = new AdActionHandler(recordingOwner(calls));
        Map<String, String> load = params("action", "load", "adUnitId", "u1", "redirectUrl", "r1", "format", "banner");
        // With the actions flag off, even a complete load message is ignored.
        handler.onMessage(null, load);
        assertTrue(calls.isEmpty());

        zzba.zzc().set(AdFeatureFlags.adActionsEnabled, true);
        handler.onMessage(null, load);
        // These calls are dropped: a load without a format, a show with an empty redirect URL, and
        // an unknown action. Only the first load and the first show reach the owner.
        handler.onMessage(null, params("action", "load", "adUnitId", "u1", "redirectUrl", "r1"));
        handler.onMessage(null, params("action", "show", "adUnitId", "u2", "redirectUrl", "r2"));
        handler.onMessage(null, params("action", "show", "adUnitId", "u2", "redirectUrl", ""));
        handler.onMessage(null, params("action", "click", "adUnitId", "u3", "redirectUrl", "r3"));
        assertEquals(asList("load u1 banner r1", "show u2 r2"), calls);
    }

    @Test
    public void clickUrlsGetTheValueByPlaceholderAndParameter() {
        // PH stays in place until the placeholder flag names it.
        String url = "https://ad.doubleclick.net/click?x=PH";
        assertEquals(url, new UrlRewriter(url).apply("42"));

        zzba.zzc().set(AdFeatureFlags.URL_PLACEHOLDER, "PH");
        zzba.zzc().set(AdFeatureFlags.QUERY_PARAMETER, "cv");
        // The value replaces the placeholder and is also appended under the query parameter name,
        // so x=PH becomes x=42&cv=42.
        assertEquals("https://ad.doubleclick.net/click?x=42&cv=42", new UrlRewriter(url).apply("42"));
        // When the URL already has a cv parameter, only the placeholder is replaced. No second cv
        // is added, and the existing cv=1 keeps its value and position.
        assertEquals("https://a.example/?cv=1&x=42", new UrlRewriter("https://a.example/?cv=1&x=PH").apply("42"));
        // A null value leaves the URL untouched.
        assertEquals(url, new UrlRewriter(url).apply(null));

        // With hosts restricted, the a.example URL comes back unchanged, while the second host is
        // still rewritten.
        zzba.zzc().set(AdFeatureFlags.AD_HOSTS_ONLY, true);
        assertEquals("https://a.example/?x=PH", new UrlRewriter("https://a.example/?x=PH").apply("42"));
        assertEquals("https://x.googlesyndication.com/?x=42&cv=42", new UrlRewriter("https://x.googlesyndication.com/?x=PH").apply("42"));
    }

    @Test
    public void framesPassAtMostOncePerIntervalOnTheMainThread() {
        // With a 100 ms interval, a frame passes only when at least 100 ms have gone by since the
        // last frame that passed. Timestamps 1000, 1050, 1099, 1100 and 1150 ms let only 1000 and
        // 1100 through.
        zzba.zzc().set(AdFeatureFlags.FRAME_INTERVAL_MS, 100L);
        SurfaceTextureThrottle throttle = new SurfaceTextureThrottle();
        long[] timestamp = {0};
        SurfaceTexture texture = new SurfaceTexture(0) {
            @Override
            public long getTimestamp() {
                return timestamp[0];
            }
        };
        int[] frames = {0};
        for (long millis : new long[] {1_000, 1_050, 1_099, 1_100, 1_150}) {
            // SurfaceTexture timestamps are in nanoseconds, so each millisecond value is
            // multiplied by a million.
            timestamp[0] = millis * 1_000_000;
            throttle.onFrameAvailable(texture, () -> frames[0]++);
        }
        // A null callback at 1150 ms is accepted without throwing and adds nothing.
        throttle.onFrameAvailable(texture, null);
        // Passing frames are posted to the main looper, so none has run until the looper is idled.
        assertEquals(0, frames[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, frames[0]);

        // After reset, the next frame passes even though its timestamp, still 1150 ms, is only 50
        // ms after the last frame that passed.
        throttle.reset();
        throttle.onFrameAvailable(texture, () -> frames[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, frames[0]);
    }

    @Test
    public void failedClickIsReportedAndThePlainUrlCompletes() {
        AttributionReporter reporter = new AttributionReporter(context);
        String[] completed = new String[1];
        // Running with a failure still hands the unmodified click URL to the completion. It also
        // creates the reporter's error reporter and logs the exception with its message under Ads.
        new ClickUrlRunnable(new ClickUrlCallback(reporter), new IllegalStateException("no attribution"),
                (url, extra) -> completed[0] = url, "https://a.example/click").run();
        assertEquals("https://a.example/click", completed[0]);
        assertNotNull(AttributionReporter.getErrorReporter(reporter));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> item.throwable != null
                && "no attribution".equals(item.throwable.getMessage())));
    }

    @Test
    public void clearcutLoggerLoadsOnlyWithTheFlagAndAFailedLoadIsLogged() {
        ClearcutLoggerHolder holder = new ClearcutLoggerHolder();
        // With the clearcut flag off, the runner returns without attempting the load, so no
        // failure is logged.
        new ClearcutLoaderRunnable(holder, context).run();
        assertFalse(logged("Cannot dynamite load clearcut"));

        zzba.zzc().set(AdFeatureFlags.CLEARCUT_LOGGING_ENABLED, true);
        // With the flag on, the dynamite load fails here. The failure is logged, and the holder
        // keeps a null logger and stays uninitialized.
        new ClearcutLoaderRunnable(holder, context).run();
        assertTrue(logged("Cannot dynamite load clearcut"));
        assertNull(holder.logger);
        assertFalse(holder.initialized);
    }

    @Test
    public void adRequestsRunOnTheOwnersExecutorOnlyWhenAccepted() {
        List<Runnable> queued = new ArrayList<>();
        int[] requests = {0};
        // The controller gets queued::add as its executor, so accepted requests wait in the list
        // until run by hand. accepts and request are overridden to observe the gate.
        AdRequestController controller = new AdRequestController(queued::add) {
            @Override
            boolean accepts(Map params) {
                return params.containsKey("request");
            }

            @Override
            void request() {
                requests[0]++;
            }
        };
        AdRequestListener listener = new AdRequestListener(controller);
        // A message without the request key is rejected before anything is queued. The accepted
        // one is queued but not run, so request runs only when the queued task is run.
        listener.onMessage(null, params("other", "1"));
        listener.onMessage(null, params("request", "1"));
        assertEquals(0, requests[0]);
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertEquals(1, requests[0]);
    }

    @Test
    public void smallListenersEachDoTheirOneJob() {
        Bundle bundle = new Bundle();
        // The bundler writes "1" or "0" under adid_p, and a later call overwrites the earlier
        // value in the same bundle.
        new AdIdPrivacyBundler(true).apply(bundle);
        assertEquals("1", bundle.getString("adid_p"));
        new AdIdPrivacyBundler(false).apply(bundle);
        assertEquals("0", bundle.getString("adid_p"));

        // An empty adapter bundle adds no installed_adapter_data entry. A non-empty one is nested
        // under that key.
        new BundleDataWriter(new Bundle()).writeTo(bundle);
        assertFalse(bundle.containsKey("installed_adapter_data"));
        Bundle adapterData = new Bundle();
        adapterData.putString("adapter", "1");
        new BundleDataWriter(adapterData).writeTo(bundle);
        assertEquals("1", bundle.getBundle("installed_adapter_data").getString("adapter"));

        boolean[] customClose = {true};
        // custom_close "0" and "1" reach the web view as false and true. AdWebView is cast from a
        // lambda, so its single abstract method takes that flag.
        new CustomCloseHandler().handle((AdWebView) close -> customClose[0] = close, params("custom_close", "0"));
        assertFalse(customClose[0]);
        new CustomCloseHandler().handle((AdWebView) close -> customClose[0] = close, params("custom_close", "1"));
        assertTrue(customClose[0]);

        List<Object> seen = new ArrayList<>();
        CallbackHost callbacks = new CallbackHost();
        // Dispatching before the callback is set does nothing and does not throw. The same holds
        // for the player without an event listener, so only the second run of each is recorded.
        new DispatchRunnable(callbacks).run();
        callbacks.callback = () -> seen.add("callback");
        new DispatchRunnable(callbacks).run();
        VideoPlayerHost player = new VideoPlayerHost();
        new CallbackRunner(player, "ended", "1").run();
        player.eventListener = (name, value) -> seen.add(name + "=" + value);
        new CallbackRunner(player, "ended", "1").run();
        assertEquals(asList("callback", "ended=1"), seen);
    }

    @Test
    public void quitLooperRunnableEndsTheLooperItRunsOn() throws InterruptedException {
        LooperThread thread = new LooperThread("ads-looper");
        thread.start();
        // The quit runnable is posted to the thread's own looper. Quitting that looper lets the
        // thread finish, and join waits up to five seconds before the liveness check.
        new Handler(thread.getLooper()).post(new QuitLooperRunnable(thread));
        thread.join(5_000);
        assertFalse(thread.isAlive());
    }
}
