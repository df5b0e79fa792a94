/*
 * Bundles the context, settings, JSON configuration and fifteen other collaborators that ad
 * loading needs into one object. The constructor only stores each argument in the final field of
 * the same name, with no checks, so a null argument stays null until code reading that field uses
 * it. The fields are package-private, so classes in this package read them directly instead of
 * through getters. Nothing here starts any work: the work scheduler and background executor are
 * only held.
 */
package com.google.android.greetings;

import android.content.Context;

import org.json.JSONObject;

/** The service that loads ads, with all it works with. */
public final class AdLoadingService {
    final Context context;
    final AdSettings settings;
    /**
     * The reference is stored as given, with no copy, so later changes its owner makes to this
     * JSONObject are seen through this field.
     */
    final JSONObject config;
    final SessionInfo session;
    final AuthInfo auth;
    final AnalyticsLogger analyticsLogger;
    final RequestRecorder requestRecorder;
    final LoadCallbackRegistry loadCallbackRegistry;
    final ResponseParser responseParser;
    final WorkScheduler workScheduler;
    final ClientOptions clientOptions;
    final BackgroundExecutor backgroundExecutor;
    final SignalCollector signalCollector;
    final RendererRegistry rendererRegistry;
    final ClockSource clock;
    final CacheManager cacheManager;
    final EventReporter eventReporter;
    final TraceLogger traceLogger;

    public AdLoadingService(Context context, AdSettings settings, JSONObject config, SessionInfo session, AuthInfo auth, AnalyticsLogger analyticsLogger, RequestRecorder requestRecorder, LoadCallbackRegistry loadCallbackRegistry, ResponseParser responseParser, WorkScheduler workScheduler, ClientOptions clientOptions, BackgroundExecutor backgroundExecutor, SignalCollector signalCollector, RendererRegistry rendererRegistry, ClockSource clock, CacheManager cacheManager, EventReporter eventReporter, TraceLogger traceLogger) {
        this.context = context;
        this.settings = settings;
        this.config = config;
        this.session = session;
        this.auth = auth;
        this.analyticsLogger = analyticsLogger;
        this.requestRecorder = requestRecorder;
        this.loadCallbackRegistry = loadCallbackRegistry;
        this.responseParser = responseParser;
        this.workScheduler = workScheduler;
        this.clientOptions = clientOptions;
        this.backgroundExecutor = backgroundExecutor;
        this.signalCollector = signalCollector;
        this.rendererRegistry = rendererRegistry;
        this.clock = clock;
        this.cacheManager = cacheManager;
        this.eventReporter = eventReporter;
        this.traceLogger = traceLogger;
    }
}
