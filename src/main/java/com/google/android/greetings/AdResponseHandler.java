package com.google.android.greetings;

import com.google.android.gms.ads.internal.client.zzba;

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
            if (adProvider == null && adSource.getPendingRequest() != null && ((Boolean) zzba.zzc().a(AdFlags.LOAD_FROM_FUTURE)).booleanValue()) {
                AdSource requestSource = this.adSource;
                ChainableFuture avidRequester = requestSource.getPendingRequest();
                AsyncTransform avidFlag = requestSource.getRequestFunction();
                if (avidRequester != null && avidFlag != null) {
                    FutureUtils.addCallback(FutureUtils.transformAsync(avidRequester, avidFlag), new AdResponseCallback(this), this.backgroundExecutor);
                    return;
                }
                return;
            }
            if (adProvider != null) {
                AdSource responseSource = this.adSource;
                AdResponse primaryResponse = responseSource.getResponse();
                AdResponse nativeGenResp = responseSource.getNativeResponse();
                if (primaryResponse != null) {
                    adResponse = primaryResponse;
                } else if (nativeGenResp != null) {
                    adResponse = nativeGenResp;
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
        AdResponseTask runnableTask = new AdResponseTask(adResponse);
        this.callbackExecutor.execute(runnableTask);
    }

    static void postResult(AdResponseHandler handler, AdResponse response) {
        handler.postToCallback(response);
    }
}
