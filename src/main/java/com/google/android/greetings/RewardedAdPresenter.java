/*
 * Builds and starts a rewarded ad load. createLoader fills the request builder with targeting,
 * extras and response info. It then gets a loader builder from the component factory and wires in
 * the built request, the collector, handler, reporter, and media and container modules. It returns
 * the future from loading the resulting loader's request. Every collaborator comes once through
 * the constructor and is reused on each call.
 */
package com.google.android.greetings;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.ListenableFuture;

public final class RewardedAdPresenter extends AdLoaderBase {
    private final AdComponentFactory loaderFactory;
    private final AdRequestBuilder requestBuilder;
    private final ResponseHandler responseHandler;
    private final SignalCollector signalCollector;
    private final ErrorReporter errorReporter;
    private final MediaPolicy mediaPolicy;
    private final ViewGroup container;
    private final EventSink eventSink;
    private final AdConfig adConfig;
    private final ViewFactory viewFactory;

    public RewardedAdPresenter(AdComponentFactory loaderFactory, AdRequestBuilder requestBuilder, ResponseHandler responseHandler, SignalCollector signalCollector, ErrorReporter errorReporter, MediaPolicy mediaPolicy, ViewGroup container, EventSink eventSink, AdConfig adConfig, ViewFactory viewFactory) {
        this.loaderFactory = loaderFactory;
        this.requestBuilder = requestBuilder;
        this.responseHandler = responseHandler;
        this.signalCollector = signalCollector;
        this.errorReporter = errorReporter;
        this.mediaPolicy = mediaPolicy;
        this.container = container;
        this.eventSink = eventSink;
        this.adConfig = adConfig;
        this.viewFactory = viewFactory;
    }

    @Override
    protected final ListenableFuture createLoader(AdTargeting targeting, Bundle extras, AdResponse response, AdTransaction transaction) {
        // requestBuilder is one field kept across calls, so the values set here replace those of
        // any earlier call.
        this.requestBuilder.setTargeting(targeting);
        this.requestBuilder.setExtras(extras);
        this.requestBuilder.setResponseInfo(new AdResponseInfo(transaction, response, this.adConfig));
        // The view factory is passed on only when the value that zzba.zzc().get returns for
        // VIEW_FACTORY_ENABLED is true.
        if (((Boolean) zzba.zzc().get(AdFeatureFlags.VIEW_FACTORY_ENABLED)).booleanValue()) {
            this.requestBuilder.setViewFactory(this.viewFactory);
        }
        LoaderBuilder loaderBuilder = this.loaderFactory.newLoaderBuilder();
        // The request is built after all the setters above, so it carries the targeting, extras,
        // response info and any view factory.
        loaderBuilder.setRequest(this.requestBuilder.build());
        loaderBuilder.setSignalCollector(this.signalCollector);
        loaderBuilder.setResponseHandler(this.responseHandler);
        loaderBuilder.setErrorReporter(this.errorReporter);
        // New media and container modules are made on each call from the stored policy, event sink
        // and container.
        loaderBuilder.setMediaModule(new MediaModule(this.mediaPolicy, this.eventSink));
        loaderBuilder.setContainerModule(new ContainerModule(this.container));
        AdLoader loader = loaderBuilder.build().create();
        // The loader loads the request it reports from getRequest, and the future from load is
        // returned unchanged.
        return loader.load(loader.getRequest());
    }
}
