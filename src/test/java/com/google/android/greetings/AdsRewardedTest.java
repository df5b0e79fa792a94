/*
 * Robolectric tests for the rewarded ad path. They cover the RTB loader, which builds an ad
 * component and loads by format; the presenter, which builds a fresh loader for each request; the
 * interstitial load callback adapter; the metadata listener; and the response handler, which posts
 * ready responses. Fakes built from lambdas and anonymous classes capture what they receive, so
 * the tests check captured arguments, object identity through assertSame, and logged messages.
 * VIEW_FACTORY_ENABLED and LOAD_FROM_FUTURE are switched on partway through tests and reset after
 * each one.
 */
package com.google.android.greetings;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsRewardedTest {

    /**
     * Resets the two flags that tests turn on midway, so the next test starts with both off.
     */
    @After
    public void flagsBackToDefaults() {
        zzba.zzc().set(AdFeatureFlags.VIEW_FACTORY_ENABLED, false);
        zzba.zzc().set(AdFeatureFlags.LOAD_FROM_FUTURE, false);
    }

    @Test
    public void rtbAdIsCreatedJoinedToItsComponentAndLoadedByFormat() throws Exception {
        List<String> calls = new ArrayList<>();
        // The adapter records each call. The rewarded interstitial path throws a RemoteException
        // so that the loader's handling of it can be observed.
        MediationAdapter adapter = new MediationAdapter() {
            @Override
            public void prepare(Object options) {
                calls.add("prepare " + options);
            }

            @Override
            public void loadRewarded(String bid, String params, AdRequest request, IObjectWrapper context, RtbLoadListener listener, AdapterProxy callback) {
                calls.add("rewarded " + bid + " " + params);
            }

            @Override
            public void loadRewardedInterstitial(String bid, String params, AdRequest request, IObjectWrapper context, RtbLoadListener listener, AdapterProxy callback) throws RemoteException {
                calls.add("interstitial " + bid + " " + params);
                throw new RemoteException("adapter gone");
            }
        };
        // The response's JSON reaches the adapter in its string form, {"k":1}, alongside the bid.
        AdResponse response = new AdResponse("options", "bid", new JSONObject().put("k", 1));
        AdapterHolder holder = new AdapterHolder(adapter, new AdapterProxy(), "adapter-1");
        Object ad = new Object();
        Object events = new Object();
        Object adapterEvents = new Object();
        Object[] madeWith = new Object[2];
        // The factory captures the params and module it is given, so the wiring can be inspected
        // after createAd returns.
        RewardedRtbLoader loader = new RewardedRtbLoader(RuntimeEnvironment.getApplication(), (params, module) -> {
            madeWith[0] = params;
            madeWith[1] = module;
            return new RewardedAdComponent() {
                public Object getEventListener() {
                    return events;
                }

                public Object getAdapterListener() {
                    return adapterEvents;
                }

                public Object getAd() {
                    return ad;
                }
            };
        });
        // Format 1 takes the rewarded path and format 3 the rewarded interstitial path. Each load
        // first calls prepare with the response's options, so the four calls alternate prepare and
        // load.
        loader.loadAd(new AdTransaction(1, null), response, holder);
        loader.loadAd(new AdTransaction(3, null), response, holder);
        assertEquals(asList("prepare options", "rewarded bid {\"k\":1}", "prepare options", "interstitial bid {\"k\":1}"), calls);
        // The adapter's RemoteException does not escape loadAd; it is logged instead.
        assertTrue(AdsHandlersTest.logged("Remote exception loading a rewarded RTB ad"));

        AdapterProxy proxy = new AdapterProxy();
        // createAd returns the component's ad and installs the component's adapter listener on the
        // holder's proxy. The captured module holds an AdapterAdListener that wraps the event
        // listener and is tagged REWARDED.
        assertSame(ad, loader.createAd(new AdTransaction(1, null), null, new AdapterHolder(null, proxy, "adapter-1")));
        // The params passed to the factory carry the holder's adapter id.
        assertEquals("adapter-1", ((AdLoadParams) madeWith[0]).adapterId);
        AdapterAdListener listener = ((AdapterModule) madeWith[1]).listener;
        assertSame(events, listener.delegate);
        assertSame(AdFormat.REWARDED, listener.format);
        assertSame(adapterEvents, proxy.listener);
    }

    @Test
    public void presenterBuildsANewLoaderPerRequestFromThisCallsValues() {
        List<LoaderBuilder> builders = new ArrayList<>();
        List<AdRequest> loaded = new ArrayList<>();
        SettableFuture result = SettableFuture.create();
        // Each call to the factory makes a new builder. Its loader records the request it is given
        // and always returns the same settable future.
        AdComponentFactory components = () -> {
            LoaderBuilder builder = new LoaderBuilder() {
                @Override
                public AdLoaderComponent build() {
                    // self captures this builder, so the loader's getRequest reports the request
                    // set on that builder rather than on another one.
                    LoaderBuilder self = this;
                    return () -> new AdLoader() {
                        public ListenableFuture load(AdRequest request) {
                            loaded.add(request);
                            return result;
                        }

                        public AdRequest getRequest() {
                            return self.request;
                        }
                    };
                }
            };
            builders.add(builder);
            return builder;
        };
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        ViewFactory views = new ViewFactory() {};
        // Only the component factory, request builder, container and view factory are given.
        // createLoader works with the remaining collaborators null.
        RewardedAdPresenter presenter = new RewardedAdPresenter(components, new AdRequestBuilder(), null, null, null, null, container, null, null, views);
        Bundle first = new Bundle();
        // The loader's future comes back unchanged from createLoader.
        assertSame(result, presenter.createLoader(null, first, null, null));
        // The view factory flag is read on each call, so only the second request gets the view
        // factory.
        zzba.zzc().set(AdFeatureFlags.VIEW_FACTORY_ENABLED, true);
        Bundle second = new Bundle();
        presenter.createLoader(null, second, null, null);

        assertEquals(2, builders.size());
        // Each builder's request is the one its loader received, in call order, so no request
        // object is shared between calls.
        assertEquals(asList(builders.get(0).request, builders.get(1).request), loaded);
        assertSame(first, loaded.get(0).extras);
        assertNull(loaded.get(0).viewFactory);
        assertSame(second, loaded.get(1).extras);
        assertSame(views, loaded.get(1).viewFactory);
        // The second builder's container module holds the presenter's container.
        assertSame(container, builders.get(1).containerModule.container);
    }

    @Test
    public void interstitialCallbackHearsOfFailureAlwaysAndOfSuccessOnlyWithAnAd() {
        List<Object> heard = new ArrayList<>();
        RewardedInterstitialAdLoadCallback callback = new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                heard.add(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                heard.add(error.getCode() + " " + error.getMessage());
            }
        };
        RewardedInterstitialAdImpl ad = new RewardedInterstitialAdImpl();
        // The error built with 3 and "No fill" reaches onAdFailedToLoad as code 3 and that
        // message, recorded as "3 No fill".
        new RewardedInterstitialCallbackAdapter(callback, ad).onRewardedAdFailedToLoadWithError(new zze(3, "No fill"));
        // A load with a null ad is dropped, while a failure is reported even though an ad is
        // present.
        new RewardedInterstitialCallbackAdapter(callback, null).onRewardedAdLoaded();
        new RewardedInterstitialCallbackAdapter(callback, ad).onRewardedAdLoaded();
        // With a null callback, both calls do nothing instead of throwing.
        new RewardedInterstitialCallbackAdapter(null, ad).onRewardedAdFailedToLoadWithError(new zze(3, "No fill"));
        new RewardedInterstitialCallbackAdapter(null, ad).onRewardedAdLoaded();
        assertEquals(asList("3 No fill", ad), heard);
    }

    @Test
    public void metadataChangesReachTheRemoteCallbackOnlyWhileTheAdHasAListener() {
        int[] calls = {0};
        RewardedAdWrapper owner = new RewardedAdWrapper();
        // The remote callback counts its calls and throws from the second call on, to check that a
        // RemoteException does not escape.
        AdMetadataListener listener = new AdMetadataListener(owner, () -> {
            if (++calls[0] > 1) {
                throw new RemoteException("gone");
            }
        });
        // While the wrapper has no listener, the change is not forwarded.
        listener.onAdMetadataChanged();
        assertEquals(0, calls[0]);
        owner.listener = () -> { };
        listener.onAdMetadataChanged();
        // The second forward throws inside the remote callback, yet onAdMetadataChanged returns
        // normally. The count of 2 shows both calls reached the callback.
        listener.onAdMetadataChanged();
        assertEquals(2, calls[0]);
    }

    @Test
    public void readyResponsesArePostedPrimaryFirstOrChainedFromThePendingRequest() {
        AdSource source = new AdSource();
        List<Runnable> posted = new ArrayList<>();
        boolean[] ready = {false};
        // posted::add collects the tasks the handler posts. The direct executor runs the chained
        // future's callbacks on the calling thread, inside pending.set, so the result can be
        // checked right after.
        AdResponseHandler handler = new AdResponseHandler(source, () -> ready[0], posted::add, MoreExecutors.directExecutor());
        AdResponse primary = new AdResponse(null, "primary", null);
        AdResponse nativeResponse = new AdResponse(null, "native", null);
        source.provider = new AdProvider() {};
        source.response = primary;
        source.nativeResponse = nativeResponse;
        // Nothing is posted while the readiness supplier reports false.
        handler.onAdEvent();
        ready[0] = true;
        // Once ready, a provider-backed source posts its primary response only. The native
        // response is posted after the primary is cleared, and with both cleared nothing is
        // posted.
        handler.onAdEvent();
        source.response = null;
        handler.onAdEvent();
        source.nativeResponse = null;
        handler.onAdEvent();

        AdResponse chained = new AdResponse(null, "chained", null);
        SettableFuture pending = SettableFuture.create();
        source.provider = null;
        source.pendingRequest = pending;
        source.requestFunction = (AsyncFunction) result -> Futures.immediateFuture("request".equals(result) ? chained : null);
        // Without a provider and with LOAD_FROM_FUTURE off, the pending request is ignored and
        // nothing is posted.
        handler.onAdEvent();
        assertEquals(2, posted.size());
        zzba.zzc().set(AdFeatureFlags.LOAD_FROM_FUTURE, true);
        // With the flag on, the handler chains onto the pending request. Setting it to "request"
        // makes the function yield the chained response, which is then posted as the third task.
        handler.onAdEvent();
        pending.set("request");

        assertEquals(3, posted.size());
        assertSame(primary, ((AdResponseTask) posted.get(0)).response);
        assertSame(nativeResponse, ((AdResponseTask) posted.get(1)).response);
        assertSame(chained, ((AdResponseTask) posted.get(2)).response);
        // Posting only wraps the response in a task; the response is dispatched when that task
        // runs.
        assertFalse(chained.dispatched);
        posted.get(2).run();
        assertTrue(chained.dispatched);
    }
}
