/*
 * Holds the app-wide helpers in one static instance: init builds every helper once from the
 * application context, and getInstance returns that instance to any caller. init must run before
 * the first getInstance call, which otherwise returns null, and calling init again replaces all
 * the helpers. Only appConfig changes after construction.
 */
package com.google.android.greetings;

import android.content.Context;

import com.evdenia.dtos.entity.App;

/**
 * The app's service locator: made once at start-up, it creates and hands out one object per
 * helper the screens use.
 */
public class AppServices {

    private static AppServices instance;

    private final Context context;
    private final Logger logger = new Logger();
    private final Preferences preferences;
    private final NetworkHelper networkHelper;
    private final Utils utils;
    private final AppFlowHelper appFlowHelper;
    private final DataModule database;
    private final Analytics analytics;
    private final ConfigFetcher configFetcher;
    private final AdManager adManager;
    private final DataService dataService;
    /**
     * Themes, DialogHelper and Logger take no context and are created with the field declarations,
     * before the constructor body runs.
     */
    private final Themes themeManager = new Themes();
    private final DialogHelper dialogHelper = new DialogHelper();
    /**
     * Mutable and set from outside through setAppConfig, so readers must handle null until it is
     * set.
     */
    private App appConfig;

    private AppServices(Context context) {
        this.context = context;
        preferences = new Preferences(context);
        networkHelper = new NetworkHelper(context);
        utils = new Utils(context);
        appFlowHelper = new AppFlowHelper(context);
        // The helpers are created in this order, each from the same application context; none is
        // handed another helper here.
        database = new DataModule(context);
        analytics = new Analytics();
        configFetcher = new ConfigFetcher(context);
        adManager = new AdManager(context);
        dataService = new DataService(context);
    }

    /**
     * Creates the services; called by the Application at start-up.
     */
    public static void init(Context context) {
        // Uses the application context, so the services never hold on to an activity that has been
        // destroyed.
        instance = new AppServices(context.getApplicationContext());
    }

    public static AppServices getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public Logger getLogger() {
        return logger;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public NetworkHelper getNetworkHelper() {
        return networkHelper;
    }

    public Utils getUtils() {
        return utils;
    }

    public AppFlowHelper getAppFlowHelper() {
        return appFlowHelper;
    }

    public DataModule getDatabase() {
        return database;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public ConfigFetcher getConfigFetcher() {
        return configFetcher;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public DataService getDataService() {
        return dataService;
    }

    public Themes getThemeManager() {
        return themeManager;
    }

    public DialogHelper getDialogHelper() {
        return dialogHelper;
    }

    /**
     * The app record loaded at start-up; null until the home screen has loaded it.
     */
    public App getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(App appConfig) {
        this.appConfig = appConfig;
    }
}
