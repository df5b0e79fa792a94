/*
 * Reacts to an ad lifecycle event by finding an ad response and handing it to the callback
 * executor. onAdEvent does nothing unless the dispatcher is ready. When the source has no provider
 * but has a pending request and the LOAD_FROM_FUTURE flag is on, it chains the request function
 * onto that future and registers an AdResponseCallback, built with this handler, on the background
 * executor. Otherwise, when a provider exists, it posts the primary response or, failing that, the
 * native one. Synchronous results reach callbackExecutor through postToCallback.
 */
package com.google.android.greetings;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class AdResponseHandler implements AdLifecycleListener {
    private final AdSource adSource;
    private final Executor callbackExecutor;
    private final Executor backgroundExecutor;
    private final AdDispatcher dispatcher;

    public AdResponseHandler(AdSource adSource, AdDispatcher dispatcher, Executor callbackExecutor, Executor backgroundExecutor) {
        this.adSource = adSource;
        this.dispatcher = dispatcher;
        this.callbackExecutor = callbackExecutor;
        this.backgroundExecutor = backgroundExecutor;
    }

    @Override
    public final void onAdEvent() {
        AdResponse adResponse;
        if (this.dispatcher.isReady()) {
            AdSource adSource = this.adSource;
            AdProvider adProvider = adSource.getProvider();
            // The future path needs all three: no provider, a pending request, and the flag read
            // from zzba.zzc() set to true. With a provider present, control falls through to the
            // synchronous branch below.
            if (adProvider == null && adSource.getPendingRequest() != null && ((Boolean) zzba.zzc().a(AdFeatureFlags.LOAD_FROM_FUTURE)).booleanValue()) {
                ListenableFuture pendingRequest = adSource.getPendingRequest();
                AsyncFunction requestFunction = adSource.getRequestFunction();
                // The pending request is read again here. If it or the request function is null,
                // the event is dropped, since both branches return without posting.
                if (pendingRequest != null && requestFunction != null) {
                    // transformAsync runs the request function on directExecutor, so it runs on
                    // whatever thread completes the pending future; only the callback runs on
                    // backgroundExecutor.
                    Futures.addCallback(Futures.transformAsync(pendingRequest, requestFunction, MoreExecutors.directExecutor()), new AdResponseCallback(this), this.backgroundExecutor);
                    return;
                }
                return;
            }
            if (adProvider != null) {
                AdResponse primaryResponse = adSource.getResponse();
                AdResponse nativeResponse = adSource.getNativeResponse();
                // The primary response wins when both are non-null; when neither is present,
                // nothing is posted.
                if (primaryResponse != null) {
                    adResponse = primaryResponse;
                } else if (nativeResponse != null) {
                    adResponse = nativeResponse;
                } else {
                    adResponse = null;
                }
                if (adResponse != null) {
                    postToCallback(adResponse);
                }
            }
        }
    }

    private final void postToCallback(AdResponse adResponse) {
        this.callbackExecutor.execute(new AdResponseTask(adResponse));
    }

    /**
     * Static entry that lets other classes in the package post a response through a handler's
     * private postToCallback.
     */
    static void postResult(AdResponseHandler handler, AdResponse response) {
        handler.postToCallback(response);
    }
}
