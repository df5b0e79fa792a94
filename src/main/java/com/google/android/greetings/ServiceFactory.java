/*
 * Each provide call assembles a new AdLoadingService from eighteen stored providers. Eleven are
 * resolved through the generic provide method and cast to the expected type. The other seven are
 * cast to concrete provider classes and read through their get methods, so those references must
 * be of those types or the cast throws ClassCastException. Nothing is cached here: every
 * dependency is fetched again on each call, so whether instances are shared depends on the
 * providers.
 */
package com.google.android.greetings;

import android.content.Context;

import org.json.JSONObject;

public final class ServiceFactory implements InstanceFactory {
    private final ProviderRef contextSupplier;
    private final ProviderRef settingsSupplier;
    private final ProviderRef jsonSupplier;
    private final ProviderRef sessionSupplier;
    private final ProviderRef authSupplier;
    private final ProviderRef analyticsSupplier;
    private final ProviderRef requestRecorderSupplier;
    private final ProviderRef loadCallbackSupplier;
    private final ProviderRef responseParserSupplier;
    private final ProviderRef workSchedulerSupplier;
    private final ProviderRef clientOptionsHolder;
    private final ProviderRef backgroundExecutorHolder;
    private final ProviderRef signalCollectorSupplier;
    private final ProviderRef rendererRegistrySupplier;
    private final ProviderRef clockSupplier;
    private final ProviderRef cacheManagerSupplier;
    private final ProviderRef eventReporterSupplier;
    private final ProviderRef traceLoggerSupplier;

    /**
     * Stores the references without resolving any of them. Every parameter is typed ProviderRef,
     * so the compiler cannot catch a swapped pair. A mix-up shows up only when provide runs, as a
     * ClassCastException or a wrong dependency.
     */
    public ServiceFactory(ProviderRef contextSupplier, ProviderRef settingsSupplier, ProviderRef jsonSupplier, ProviderRef sessionSupplier, ProviderRef authSupplier, ProviderRef analyticsSupplier, ProviderRef requestRecorderSupplier, ProviderRef loadCallbackSupplier, ProviderRef responseParserSupplier, ProviderRef workSchedulerSupplier, ProviderRef clientOptionsHolder, ProviderRef backgroundExecutorHolder, ProviderRef signalCollectorSupplier, ProviderRef rendererRegistrySupplier, ProviderRef clockSupplier, ProviderRef cacheManagerSupplier, ProviderRef eventReporterSupplier, ProviderRef traceLoggerSupplier) {
        this.contextSupplier = contextSupplier;
        this.settingsSupplier = settingsSupplier;
        this.jsonSupplier = jsonSupplier;
        this.sessionSupplier = sessionSupplier;
        this.authSupplier = authSupplier;
        this.analyticsSupplier = analyticsSupplier;
        this.requestRecorderSupplier = requestRecorderSupplier;
        this.loadCallbackSupplier = loadCallbackSupplier;
        this.responseParserSupplier = responseParserSupplier;
        this.workSchedulerSupplier = workSchedulerSupplier;
        this.clientOptionsHolder = clientOptionsHolder;
        this.backgroundExecutorHolder = backgroundExecutorHolder;
        this.signalCollectorSupplier = signalCollectorSupplier;
        this.rendererRegistrySupplier = rendererRegistrySupplier;
        this.clockSupplier = clockSupplier;
        this.cacheManagerSupplier = cacheManagerSupplier;
        this.eventReporterSupplier = eventReporterSupplier;
        this.traceLoggerSupplier = traceLoggerSupplier;
    }

    @Override
    public final Object provide() {
        // Dependencies are resolved in constructor order. Each provider runs once per call, so any
        // side effects it has repeat every time a service is built.
        Context context = (Context) this.contextSupplier.provide();
        // The field is declared as ProviderRef but must actually be an AdSettingsProvider, because
        // it is cast and read through get() rather than provide().
        AdSettings settings = ((AdSettingsProvider) this.settingsSupplier).get();
        // The same pattern applies to the JSON, session and auth sources: each is cast to its own
        // provider class before get().
        JSONObject json = ((JsonConfigProvider) this.jsonSupplier).get();
        SessionInfo session = ((SessionInfoProvider) this.sessionSupplier).get();
        AuthInfo auth = ((AuthInfoProvider) this.authSupplier).get();
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.analyticsSupplier.provide();
        RequestRecorder requestRecorder = (RequestRecorder) this.requestRecorderSupplier.provide();
        LoadCallbackRegistry loadCallbackRegistry = (LoadCallbackRegistry) this.loadCallbackSupplier.provide();
        ResponseParser responseParser = (ResponseParser) this.responseParserSupplier.provide();
        // The same pattern again: the declared ProviderRef is cast to WorkSchedulerProvider.
        WorkScheduler workScheduler = ((WorkSchedulerProvider) this.workSchedulerSupplier).get();
        // clientOptionsHolder must be a ProviderHolder whose get() yields ClientOptions. The
        // background executor reference below must likewise be a BackgroundExecutorProvider.
        ClientOptions clientOptions = ((ProviderHolder) this.clientOptionsHolder).get();
        BackgroundExecutor backgroundExecutor = ((BackgroundExecutorProvider) this.backgroundExecutorHolder).get();
        // From here on, all remaining dependencies use the generic provide() and a cast.
        SignalCollector signalCollector = (SignalCollector) this.signalCollectorSupplier.provide();
        RendererRegistry rendererRegistry = (RendererRegistry) this.rendererRegistrySupplier.provide();
        ClockSource clock = (ClockSource) this.clockSupplier.provide();
        CacheManager cacheManager = (CacheManager) this.cacheManagerSupplier.provide();
        EventReporter eventReporter = (EventReporter) this.eventReporterSupplier.provide();
        TraceLogger traceLogger = (TraceLogger) this.traceLoggerSupplier.provide();
        // The service receives the dependencies positionally, in the same order as the fields.
        return new AdLoadingService(context, settings, json, session, auth, analyticsLogger, requestRecorder, loadCallbackRegistry, responseParser, workScheduler, clientOptions, backgroundExecutor, signalCollector, rendererRegistry, clock, cacheManager, eventReporter, traceLogger);
    }
}
